package ir.talrolor.ostaadapp.model

/**
 * An entry of the profile menu; id tells the click handler which entry it was, icon is a
 * drawable (0 for none).
 */
class ProfileMenuItem(val title: String, val id: Int, val icon: Int)
