package unnamed

/**
 * The requests of the viewer's drop list (DropUi.dropsList), which its screen makes: starting to
 * earn a drop ("Start earning"), and saving the age range that the list's age panel asks before a
 * viewer's first drop. Each calls done with null once it is done, or with the error's text.
 */
interface DropCallbacks {
    fun startEarning(drop: DropItem, done: (String?) -> Unit)

    fun saveAgeRange(range: String, done: (String?) -> Unit)
}
