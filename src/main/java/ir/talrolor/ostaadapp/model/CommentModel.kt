package ir.talrolor.ostaadapp.model

/**
 * A course comment as the server lists it; rating is its star count.
 */
class CommentModel(
    val username: String,
    val date: String,
    val title: String,
    val message: String,
    val rating: Double
)
