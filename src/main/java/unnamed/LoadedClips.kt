package unnamed

/** The clips a ClipHost holds at this moment (SupportRow.of), which the clips feed then opens on. */
class LoadedClips(@JvmField val clips: ClipCollection)
