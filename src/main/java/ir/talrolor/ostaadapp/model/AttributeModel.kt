package ir.talrolor.ostaadapp.model

/**
 * An id and its display value, e.g. a support department; shown in spinners by its value. The
 * code and the extra are given by callers but not kept.
 */
class AttributeModel(val id: String?, code: String?, val value: String?, extra: Any?) {
    override fun toString(): String {
        return value.toString()
    }
}
