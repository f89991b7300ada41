/*
 * A single suspend-lambda class implements several API loaders, and `id` picks which one runs in
 * both `create` and `invokeSuspend`. `invoke` builds a fresh copy bound to the scope and runs its
 * first step with Unit. That first step issues the request with `this` as continuation and either
 * suspends or falls through. When resumed, the same method is re-entered with the response and
 * skips straight to the reporting code. The `result` and `error` holders are shared with the
 * caller and receive the outcome: a value or a message for most ids, and Boolean flags in `error`
 * for ids 5 and 6.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Loads one API resource into [result]; [id] selects which one.
 * Failures are reported through [error] as user-facing messages.
 */
class ApiLoadCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Marks that the request has been issued; when `invokeSuspend` is entered again with this
     * already true, the incoming value is taken as the response instead of starting a new request.
     */
    @JvmField
    var started = false

    /**
     * Set by `create` to the value it is given and cleared to null just before the request goes
     * out; nothing in this class reads it otherwise.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Selects the branch in both `create` and `invokeSuspend`; the second constructor fixes it at
     * 6.
     */
    @JvmField
    val id: Byte

    /**
     * Supplies `apiClient` for every request, and for id 3 also the `coroutineScope` used to
     * launch the follow-up task.
     */
    @JvmField
    val dependencies: AppRepository

    /**
     * Receives the loaded value on success; for id 6 it is only read as a gate and never written.
     */
    @JvmField
    val result: StateHolder

    /**
     * Usually receives a user-facing message string; ids 5 and 6 store Booleans in it instead, so
     * its content type depends on `id`.
     */
    @JvmField
    val error: StateHolder

    /**
     * Passes 2 to the base, matching the two arguments `invoke` takes (scope and continuation).
     */
    constructor(
        dependencies: AppRepository,
        result: StateHolder,
        error: StateHolder,
        continuation: SuspendContinuation?,
        id: Byte
    ) : super(2, continuation) {
        this.id = id
        this.dependencies = dependencies
        this.result = result
        this.error = error
    }

    /**
     * Takes its arguments in a different order and no id; `create` uses it only to rebuild an id-6
     * instance.
     */
    constructor(
        dependencies: AppRepository,
        continuation: SuspendContinuation?,
        result: StateHolder,
        error: StateHolder
    ) : super(2, continuation) {
        this.id = 6
        this.result = result
        this.dependencies = dependencies
        this.error = error
    }

    /**
     * Each call gets a new instance from `create`, so `started` starts false every time and the
     * same lambda can be invoked repeatedly; a scope that is not a `CoroutineScopeHandle` fails
     * the cast.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as SuspendContinuation?, scope as CoroutineScopeHandle) as ApiLoadCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)

    /**
     * Copies the three shared references into a new instance with the same id and stores `value`
     * as its scope; any id outside 0, 1, 2, 3, 5 and 6 becomes 7, which runs the same else branch
     * in `invokeSuspend`.
     */
    override fun create(continuation: SuspendContinuation?, value: Any?): SuspendContinuation {
        when (id.toInt()) {
            0 -> {
                val coroutine = ApiLoadCoroutine(dependencies, result, error, continuation, 0.toByte())
                coroutine.scope = value
                return coroutine
            }

            1 -> {
                val coroutine = ApiLoadCoroutine(dependencies, result, error, continuation, 1.toByte())
                coroutine.scope = value
                return coroutine
            }

            2 -> {
                val coroutine = ApiLoadCoroutine(dependencies, result, error, continuation, 2.toByte())
                coroutine.scope = value
                return coroutine
            }

            3 -> {
                val coroutine = ApiLoadCoroutine(dependencies, result, error, continuation, 3.toByte())
                coroutine.scope = value
                return coroutine
            }

            5 -> {
                val coroutine = ApiLoadCoroutine(dependencies, result, error, continuation, 5.toByte())
                coroutine.scope = value
                return coroutine
            }

            6 -> {
                val coroutine = ApiLoadCoroutine(dependencies, continuation, result, error)
                coroutine.scope = value
                return coroutine
            }

            else -> {
                val coroutine = ApiLoadCoroutine(dependencies, result, error, continuation, 7.toByte())
                coroutine.scope = value
                return coroutine
            }
        }
    }

    /**
     * Entered first from `invoke` with Unit and later by the continuation with the response. In
     * every branch, the first pass marks `started`, calls the client with `this`, and returns the
     * suspension marker if the call suspended. Otherwise the direct result falls through to the
     * shared reporting code. Exceptions inside the request are captured as `FailedResult` rather
     * than thrown.
     */
    override fun invokeSuspend(value: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (id.toInt()) {
            0 -> {
                val outcome: Any
                // True only on re-entry after a suspension, because the first pass sets it before
                // calling the client.
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the value may carry a failure; `throwOnFailure` throws inside the
                    // try, so it ends up as a `FailedResult` and is reported like a direct
                    // exception.
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as DropTerms
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    // This call sits outside the try, so anything it throws on the first pass
                    // propagates to the caller instead of reaching `error`.
                    ResultChecks.throwOnFailure(value)
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        // This must be set before the client call, because a suspended call
                        // re-enters this same object; if it were still false, the request would be
                        // sent again.
                        started = true
                        val loaded = apiClient.get(
                            "/v1/drops/terms", DropTerms.serializer(), AuthRequirement.REQUIRED, this
                        )
                        // The marker is compared by identity; any other return means the call
                        // completed without suspending.
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as DropTerms
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                // On failure `result` is left untouched, so a previously loaded value stays
                // alongside the new error message.
                if (outcome !is FailedResult) {
                    this.result.value = outcome
                }
                // When the outcome holds a throwable, it is converted to a message for `error`; a
                // success leaves `error` as it was.
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure != null) {
                    this.error.value = ErrorMessages.userFacingErrorMessage(failure)
                }
                return unit
            }

            1 -> {
                val outcome: Any
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as JsonObject
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        started = true
                        // The route for this id is chosen inside `ApiRoutes.fetchObject`, not
                        // here.
                        val loaded = ApiRoutes.fetchObject(apiClient, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as JsonObject
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                if (outcome !is FailedResult) {
                    this.result.value = outcome
                }
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure != null) {
                    this.error.value = ErrorMessages.userFacingErrorMessage(failure)
                }
                return unit
            }

            2 -> {
                val outcome: Any
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as Giveaway
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        started = true
                        // Unlike the other direct requests, this one is made with optional
                        // authentication.
                        val loaded = apiClient.get(
                            "/v1/giveaways/current", Giveaway.serializer(), AuthRequirement.OPTIONAL, this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as Giveaway
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                if (outcome !is FailedResult) {
                    this.result.value = outcome
                }
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure != null) {
                    // An `ApiException` whose code equals "no_giveaway" gets a fixed message;
                    // every other failure goes through the generic message mapping.
                    val message = if (failure is ApiException && ApiRoutes.areEqual(failure.code, "no_giveaway")) {
                        "There's no giveaway right now."
                    } else {
                        ErrorMessages.userFacingErrorMessage(failure)
                    }
                    this.error.value = message
                }
                return unit
            }

            3 -> {
                val outcome: Any
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as ChannelList
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        started = true
                        val loaded = apiClient.get(
                            "/v1/me/activity" + "",
                            ChannelList.serializer(ActivityEntry.serializer()),
                            AuthRequirement.REQUIRED,
                            this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as ChannelList
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                if (outcome !is FailedResult) {
                    // Only the page's `items` list is stored, not the whole `ChannelList`.
                    this.result.value = (outcome as ChannelList<ActivityEntry>).items
                    // Something is still unread: start the follow-up task.
                    if (outcome.items.any { !it.read }) {
                        CoroutineBuilders.launch(
                            dependencies.coroutineScope, null, null,
                            RepositoryCoroutine(dependencies, null, 7.toByte()), 3
                        )
                    }
                }
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure != null) {
                    this.error.value = ErrorMessages.userFacingErrorMessage(failure)
                }
                return unit
            }

            5 -> {
                val outcome: Any
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as ChannelList
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        started = true
                        val loaded = ApiClient.fetchPageDefault(3, apiClient, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as ChannelList
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                // On success `error` is set to false; a failure writes neither holder, so this id
                // reports nothing for errors.
                if (outcome !is FailedResult) {
                    this.result.value = (outcome as ChannelList<*>).items
                    this.error.value = false
                }
                return unit
            }

            6 -> {
                val outcome: Any
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as ChannelList
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // While `result` holds null, no request is made: `error` is set false and the
                    // branch returns with `started` still false.
                    if (this.result.value == null) {
                        this.error.value = false
                        return unit
                    }
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        started = true
                        val loaded = apiClient.get(
                            "/v1/me/activity?limit=20",
                            ChannelList.serializer(ActivityEntry.serializer()),
                            AuthRequirement.REQUIRED,
                            this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as ChannelList
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                // Unlike the other ids, `result` is not written here; only `error` receives a
                // Boolean derived from the entries.
                if (outcome !is FailedResult) {
                    // True when at least one entry is still unread.
                    this.error.value = (outcome as ChannelList<ActivityEntry>).items.any { !it.read }
                }
                // Returns the outcome wrapped in `ResultValue` instead of Unit, so a failure goes
                // back to the caller rather than into `error`.
                return ResultValue(outcome)
            }

            else -> {
                val outcome: Any
                if (started) {
                    if (!started) {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(value)
                        value as JsonObject
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    outcome = try {
                        val apiClient = dependencies.apiClient
                        scope = null
                        started = true
                        val loaded = ApiRoutes.fetchItems(apiClient, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as JsonObject
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                }
                if (outcome !is FailedResult) {
                    // Stays null when the object has no "items" key, which makes the stored value
                    // `EmptyListValue.INSTANCE` rather than null.
                    var items: Any? = null
                    val itemsElement = (outcome as JsonObject)["items"]
                    if (itemsElement != null) {
                        // This conversion runs outside the try, so an "items" value or element of
                        // the wrong JSON shape throws out of `invokeSuspend` instead of being
                        // reported through `error`.
                        val array = JsonElements.asJsonArray(itemsElement)
                        // The list is preallocated to the array's size, for example capacity 3 for
                        // three elements; the 10 applies only when no size is available.
                        val list = ArrayList<Any?>(CollectionSizes.collectionSizeOrDefault(array, 10))
                        items = list
                        for (element in array) {
                            list.add(JsonElements.asJsonObject(element))
                        }
                    }
                    this.result.value = items ?: EmptyListValue.INSTANCE
                }
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure != null) {
                    this.error.value = ErrorMessages.userFacingErrorMessage(failure)
                }
                return unit
            }
        }
    }
}
