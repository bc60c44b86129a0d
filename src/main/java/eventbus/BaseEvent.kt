package eventbus

/** An event posted on the app's EventBus (org.greenrobot.eventbus) between screens. */
open class BaseEvent
