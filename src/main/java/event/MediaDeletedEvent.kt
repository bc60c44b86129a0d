package event

import eventbus.BaseEvent

/** Posted (sticky) when the preview deletes a file: position is its index in the file grid's list. */
class MediaDeletedEvent(val position: Int) : BaseEvent()
