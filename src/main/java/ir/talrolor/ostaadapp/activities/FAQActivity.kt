/*
 * Loads the FAQ from the server and lists it. onCreate sets up the toolbar and asks RequestManager
 * for the FAQ. The reply arrives in onResponseReceived, and parseJson reads the question and
 * answer pairs into faqCategoryModels. updateList then hides the loading spinner and attaches a
 * new FAQAdapter. Connection failures show a toast and leave the spinner visible.
 */
package ir.talrolor.ostaadapp.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.adapters.FAQAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.apis.RequestManager.reqId
import ir.talrolor.ostaadapp.apis.exceptions.ConnectionFailedException
import ir.talrolor.ostaadapp.databinding.ActivityFaqBinding
import ir.talrolor.ostaadapp.model.FAQModel
import ir.talrolor.ostaadapp.utils.Utilities
import org.json.JSONArray
import org.json.JSONException

class FAQActivity : FullAppCompatActivity(), RequestListener {
    private val faqCategoryModels = ArrayList<FAQModel>()
    lateinit var binding: ActivityFaqBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        try {
            Utilities.setupCustomActivtyCloseToolbar(
                Utilities.setToolbar(
                    this, getString(R.string.title_faq)
                )
            )
            // requestManager is declared further down the class; it must exist before getFaq,
            // whose reply calls back into this listener.
            requestManager = RequestManager(this)
            requestManager!!.getFaq()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseJson(json: String) {
        val jsonArray = JSONArray(json)
        // The reply must be a JSON array whose first object holds an "issue" array. An entry
        // missing "question" or "answer" throws mid-loop; the entries added before it stay in the
        // list, but updateList is not reached.
        val array = jsonArray.getJSONObject(0).getJSONArray("issue")
        for (i in 0 until array.length()) {
            faqCategoryModels.add(
                FAQModel(
                    array.getJSONObject(i).getString("question"),
                    array.getJSONObject(i).getString("answer")
                )
            )
        }
        updateList()
    }

    private var requestManager: RequestManager? = null
    override fun onResponseReceived(requestId: reqId, vararg response: Any) {
        try {
            // Every requestId is treated as the FAQ reply, and only a JSONException is caught
            // here.
            parseJson(response[0].toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        // Errors of any other type are only logged, with no message to the user.
        if (t is ConnectionFailedException) {
            Toast.makeText(currentContext, getString(R.string.error_connection), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun updateList() {
        // An empty list keeps the spinner showing and attaches no adapter.
        if (faqCategoryModels.isEmpty()) return
        binding.loading.progress.visibility = View.GONE
        // A new adapter is made over the shared list on each call.
        val adapter = FAQAdapter(faqCategoryModels)
        binding.recyclerView.adapter = adapter
    }
}
