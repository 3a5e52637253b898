package ir.talrolor.ostaadapp.model

/**
 * A question and its answer (HTML) on the FAQ screen.
 */
class FAQModel(val question: String, val answer: String)
