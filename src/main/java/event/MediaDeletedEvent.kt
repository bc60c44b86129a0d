package event

import eventbus.BaseEvent

/** A file of the file grid was deleted elsewhere (the preview): the grid drops the row at position. */
class MediaDeletedEvent(val position: Int) : BaseEvent()
