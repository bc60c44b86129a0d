package listener

/** A marker for the recovered screen's listener holder (app.recovered.FragmentHolder); it has no members. */
interface ItemListener
