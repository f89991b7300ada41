/*
 * Turns a chat WebSocket's text frames into ChatEvent objects, emits them through
 * chatService.events, and reports how the connection ended through connectResult. onMessage reads
 * each JSON frame's "type" field and builds the matching event. It records the error code of the
 * latest frame in lastErrorCode and sets removedFlag when that code is in
 * ChatService.blockedWords. onClosing and onFailure then use these shared holders to decide what
 * to store in errorHolder and whether connectResult completes with true or false. Frames must
 * therefore arrive before the close for their error code to appear in the stored state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ChatSocketListener extends WebSocketListener {
    public final ChatService chatService;
    /**
     * Holds the code of the most recent error frame, or null. onClosing copies it into the
     * StoppedState it builds.
     */
    public final ListState lastErrorCode;
    /**
     * Set by onMessage. It stops onClosing from emitting a second removal error for close code
     * 4403.
     */
    public final BooleanHolder removedFlag;
    /**
     * Completed by whichever of onFailure or onClosing runs first. A later complete call does not
     * replace that first value.
     */
    public final CompletableDeferred connectResult;
    /**
     * Receives the StoppedState describing why the connection stopped. It is left untouched when
     * the close is not treated as a stop.
     */
    public final ListState errorHolder;

    public ChatSocketListener(ChatService chatService, ListState lastErrorCode, BooleanHolder booleanHolder, CompletableDeferred resultSlot, ListState listState) {
        this.chatService = chatService;
        this.lastErrorCode = lastErrorCode;
        this.removedFlag = booleanHolder;
        this.connectResult = resultSlot;
        this.errorHolder = listState;
    }

    @Override
    public final void onFailure(WebSocket socket, Throwable th, Response response) {
        // Only an HTTP 404 handshake response counts as a stop. Any other failure, including one
        // with no response at all, completes with false and leaves errorHolder unchanged.
        boolean z = response != null && response.code() == 404;
        if (z) {
            this.errorHolder.value = new StoppedState(4404, "not_found", "");
        }
        this.connectResult.complete(Boolean.valueOf(z));
    }

    @Override
    public final void onMessage(WebSocket socket, String str) {
        Object chatEvent;
        ChatEvent chatEvent2;
        // Throws NullPointerException when socket is null.
        socket.getClass();
        Set set = ChatService.blockedWords;
        ChatService chatService = this.chatService;
        chatService.getClass();
        try {
            // A parse error, a frame that is not an object, or a missing required field is caught
            // below, and the frame is then dropped.
            JsonObject jsonObject = JsonAccess.asObject(JsonConfig.json.parseToJsonElement(str));
            JsonElement jsonValue = (JsonElement) jsonObject.get("type");
            String content = jsonValue != null ? JsonAccess.asPrimitive(jsonValue).getContent() : null;
            if (content != null) {
                // Each case rechecks equals because different strings can share a hash code. A
                // missing or unknown type yields a null event.
                switch (content.hashCode()) {
                    case -1122997398:
                        if (content.equals("reactions")) {
                            Object obj = jsonObject.get("totals");
                            // totals that is absent or not a JSON object is passed to parseTotals
                            // as null.
                            chatEvent2 = new ReactionsEvent(ChatService.parseTotals(obj instanceof JsonObject ? (JsonObject) obj : null));
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 3441022:
                        if (content.equals("pins")) {
                            chatEvent2 = new ItemsReplaced(ChatService.parsePins((JsonElement) jsonObject.get("items")));
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 96784904:
                        if (content.equals("error")) {
                            // A missing code or message becomes an empty string. retryAfter stays
                            // null when it is absent or asIntOrNull gives null.
                            JsonElement jsonValue2 = (JsonElement) jsonObject.get("code");
                            String content2 = jsonValue2 != null ? JsonAccess.asPrimitive(jsonValue2).getContent() : null;
                            if (content2 == null) {
                                content2 = "";
                            }
                            JsonElement jsonValue3 = (JsonElement) jsonObject.get("message");
                            String content3 = jsonValue3 != null ? JsonAccess.asPrimitive(jsonValue3).getContent() : null;
                            if (content3 == null) {
                                content3 = "";
                            }
                            JsonElement jsonValue4 = (JsonElement) jsonObject.get("retryAfter");
                            chatEvent2 = new ChatError(content2, jsonValue4 != null ? JsonAccess.asIntOrNull(JsonAccess.asPrimitive(jsonValue4)) : null, content3);
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 99162322:
                        if (content.equals("hello")) {
                            Json jsonConfig = JsonConfig.json;
                            KSerializer serializer = LiveSession.Companion.serializer();
                            Object obj2 = jsonObject.get("session");
                            // getClass throws when "session" is absent, so a hello frame without
                            // it is dropped as a failure.
                            obj2.getClass();
                            LiveSession liveSession = (LiveSession) jsonConfig.decodeFromJsonElement(serializer, (JsonElement) obj2);
                            JsonElement jsonValue5 = (JsonElement) jsonObject.get("recent");
                            List list = null;
                            if (jsonValue5 != null) {
                                JsonArray asArray = JsonAccess.asArray(jsonValue5);
                                ArrayList arrayList = new ArrayList(asArray.size());
                                Iterator it = asArray.iterator();
                                while (it.hasNext()) {
                                    arrayList.add((ShareItem) JsonConfig.json.decodeFromJsonElement(ShareItem.Companion.serializer(), (JsonElement) it.next()));
                                }
                                list = arrayList;
                            }
                            // An absent "recent" field gives an empty list rather than null.
                            if (list == null) {
                                list = EmptyList.INSTANCE;
                            }
                            JsonElement jsonValue6 = (JsonElement) jsonObject.get("viewers");
                            // Defaults to 0 when "viewers" is absent or asIntOrNull yields null.
                            int intValue = 0;
                            if (jsonValue6 != null) {
                                Integer viewers = JsonAccess.asIntOrNull(JsonAccess.asPrimitive(jsonValue6));
                                if (viewers != null) {
                                    intValue = viewers;
                                }
                            }
                            List parsePins = ChatService.parsePins((JsonElement) jsonObject.get("pins"));
                            chatEvent2 = new ChatJoined(liveSession, list, intValue, parsePins);
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 454234273:
                        if (content.equals("viewers")) {
                            JsonElement jsonValue7 = (JsonElement) jsonObject.get("count");
                            // Same default rule as in hello: 0 when "count" is absent or not read
                            // as an integer.
                            int count = 0;
                            if (jsonValue7 != null) {
                                Integer viewers = JsonAccess.asIntOrNull(JsonAccess.asPrimitive(jsonValue7));
                                if (viewers != null) {
                                    count = viewers;
                                }
                            }
                            chatEvent2 = new CountUpdated(count);
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 954925063:
                        if (content.equals("message")) {
                            Json jsonConfig2 = JsonConfig.json;
                            KSerializer serializer2 = ShareItem.Companion.serializer();
                            Object obj3 = jsonObject.get("message");
                            // An absent "message" field throws here and the frame is dropped.
                            obj3.getClass();
                            chatEvent2 = new MessageReceived((ShareItem) jsonConfig2.decodeFromJsonElement(serializer2, (JsonElement) obj3));
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 1550463001:
                        if (content.equals("deleted")) {
                            Object obj4 = jsonObject.get("messageId");
                            // An absent "messageId" field throws here and the frame is dropped.
                            obj4.getClass();
                            chatEvent2 = new MessagesRemoved(JsonAccess.asPrimitive((JsonElement) obj4).getContent());
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    case 1984987798:
                        if (content.equals("session")) {
                            Json jsonConfig3 = JsonConfig.json;
                            KSerializer serializer3 = LiveSession.Companion.serializer();
                            Object obj5 = jsonObject.get("session");
                            obj5.getClass();
                            chatEvent2 = new SessionUpdated((LiveSession) jsonConfig3.decodeFromJsonElement(serializer3, (JsonElement) obj5));
                            break;
                        }
                        chatEvent2 = null;
                        break;
                    default:
                        chatEvent2 = null;
                        break;
                }
            } else {
                chatEvent2 = null;
            }
            chatEvent = chatEvent2;
        } catch (Throwable th) {
            chatEvent = new Failure(th);
        }
        // A caught failure and an unrecognised frame both end up as null, so nothing is emitted
        // for them.
        ChatEvent chatEvent3 = (ChatEvent) (chatEvent instanceof Failure ? null : chatEvent);
        ChatError errorEvent = chatEvent3 instanceof ChatError ? (ChatError) chatEvent3 : null;
        // Overwritten on every frame. For example, an error frame followed by a viewers frame
        // leaves null here for onClosing to read.
        this.lastErrorCode.value = errorEvent != null ? errorEvent.code : null;
        Set set2 = ChatService.blockedWords;
        if ((chatEvent3 instanceof ChatError) && set2.contains(((ChatError) chatEvent3).code)) {
            this.removedFlag.value = true;
        }
        if (chatEvent3 != null) {
            chatService.events.emit(chatEvent3);
        }
    }

    @Override
    public final void onClosing(WebSocket socket, int i, String str) {
        socket.getClass();
        CompletableDeferred resultSlot = this.connectResult;
        // Code 4403 with "removed" in the reason (any letter case) emits a removal error and
        // completes with false, storing no StoppedState. This happens only when no blocked error
        // code already set removedFlag. Otherwise 4403 falls through to the range check below.
        if (i == 4403 && !this.removedFlag.value && kotlin.text.StringsKt.contains(str, "removed", true)) {
            this.chatService.events.emit(new ChatError("removed", null, "A moderator removed you from this chat."));
            resultSlot.complete(Boolean.FALSE);
            return;
        }
        // Close codes 4400..4499 are application-level stop reasons.
        boolean z = 4400 <= i && i < 4500;
        if (z) {
            ListState listState = this.errorHolder;
            // Example: close code 4429 after an error frame with code X stores StoppedState(4429,
            // X, reason) and completes true. A close with code 1000 completes false and stores
            // nothing.
            listState.value = new StoppedState(i, (String) this.lastErrorCode.value, str);
        }
        resultSlot.complete(Boolean.valueOf(z));
    }
}
