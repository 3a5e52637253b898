/*
 * Shows the conversation of one support ticket and sends new messages to it. onCreate reads the
 * SupportItem passed in the "item" extra, titles the toolbar and builds the adapter over
 * chatItems. It then asks the server for the ticket's messages; replies come back through
 * onResponseReceived, told apart by reqId. A send adds its ChatItem to the list at once and passes
 * that same object along with the request, so the reply can confirm or remove that row. chatItems
 * is shared by every path and the adapter, so each change to it is followed by the matching notify
 * call.
 */
package ir.talrolor.ostaadapp.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.adapters.ChatAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.apis.RequestManager.reqId
import ir.talrolor.ostaadapp.databinding.ActivityChatBinding
import ir.talrolor.ostaadapp.model.support.ChatItem
import ir.talrolor.ostaadapp.model.support.SupportItem
import ir.talrolor.ostaadapp.utils.Utilities
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class ChatsActivity : FullAppCompatActivity(), RequestListener {
    private val chatItems = ArrayList<ChatItem>()
    private val appPreference = MyApplication.appPreference
    /**
     * Compared, ignoring case, with each fetched message's "user-id" to decide which side the
     * message shows on.
     */
    private var userId: String? = null
    private var supportItem: SupportItem? = null
    /**
     * Taken from the sender of the first fetched message; it stays null until that fetch returns,
     * so a message sent earlier carries a null name.
     */
    private var myName: String? = null
    private var chatAdapter: ChatAdapter? = null
    private var requestManager: RequestManager? = null
    private lateinit var binding: ActivityChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestManager = RequestManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(this)
        // The list fills from the bottom, so the latest messages are visible first.
        linearLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = linearLayoutManager

        // The activity must be started with extras carrying a SupportItem under "item"; the !!
        // here and on supportItem below throw otherwise.
        val extras = intent.extras!!
        supportItem = extras.getParcelable("item")
        userId = appPreference.getUserId()

        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, supportItem!!.title.toString()))
        supportActionBar!!.apply {
            setDisplayShowTitleEnabled(true)
            subtitle = supportItem!!.departmentName
        }
        // onClicked is overridden with an empty body, so tapping a row does nothing.
        chatAdapter = object : ChatAdapter(this, chatItems) {
            override fun onClicked(item: ChatItem) {
            }
        }
        binding.send.setOnClickListener {
            val content = binding.input.text.toString().trim { it <= ' ' }
            val chatItem = ChatItem(2, Date(), content, myName)
            try {
                val messageJson = JSONObject()
                messageJson.put("user_id", userId)
                messageJson.put("ticket_id", supportItem!!.id)
                messageJson.put("message", content)
                // The same ChatItem instance goes with the request. The send response finds its
                // row by indexOf, so the row is added first: without a connection the error comes
                // back at once. If building the JSON throws, nothing is added or cleared.
                chatItems.add(chatItem)
                chatAdapter?.notifyItemInserted(chatItems.size - 1)
                recyclerView.scrollToPosition(chatItems.size - 1)
                binding.input.setText("")
                // chatItem travels with the request and comes back as the second response value,
                // which is how the reply finds its row.
                requestManager!!.sendSupportMessage(messageJson.toString(), chatItem)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        recyclerView.adapter = chatAdapter
        requestManager!!.getSupportMessages("" + supportItem!!.id)
    }

    override fun onErrorReceived(t: Throwable) {
        findViewById<View>(R.id.progress).visibility = View.GONE
        // A message that failed to go is taken away, as one the server refuses.
        val index = chatItems.indexOfFirst { it.isSending }
        if (index >= 0) {
            chatItems.removeAt(index)
            chatAdapter!!.notifyItemRemoved(index)
        }
        Toast.makeText(this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
    }
    override fun onResponseReceived(requestId: reqId, vararg response: Any) {
        if (requestId == reqId.GET_SUPPORT_MESSAGES) {
            try {
                findViewById<View>(R.id.progress).visibility = View.GONE
                val json = response[0].toString()
                val jsonObject = JSONObject(json)
                if (jsonObject.has("messages")) {
                    val messages = jsonObject.getJSONArray("messages")
                    // An empty "messages" array throws here; the exception is caught below, so
                    // nothing is added.
                    myName = messages.getJSONObject(0).getString("sender")
                    for (i in 0 until messages.length()) {
                        val messageJson = messages.getJSONObject(i)
                        // The second argument is 2 when the message's "user-id" equals userId
                        // ignoring case, else 1; for example, userId "42" and "user-id" "42" give
                        // 2.
                        val chatItem = ChatItem(
                            1,
                            if (userId.equals(
                                    messageJson.getString("user-id"),
                                    ignoreCase = true
                                )
                            ) 2 else 1,
                            messageJson.getString("date"),
                            messageJson.getString("message"),
                            messageJson.getString("sender")
                        )
                        chatItems.add(chatItem)
                    }
                    // Many rows may have been appended, so the whole list is refreshed at once.
                    chatAdapter!!.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestId == reqId.SEND_SUPPORT_MESSAGES) {
            try {
                findViewById<View>(R.id.progress).visibility = View.GONE
                // The second response value must be an array whose first element is the ChatItem
                // given to sendSupportMessage; any other shape throws and is caught below.
                val chatItem = (response[1] as Array<*>)[0] as ChatItem
                val json = response[0].toString()
                val jsonObject = JSONObject(json)
                if (jsonObject.getBoolean("result")) {
                    chatItem.setSending(false)
                    chatAdapter!!.notifyItemChanged(chatItems.indexOf(chatItem))
                } else {
                    // The position is read before removal because notifyItemRemoved needs the
                    // index the row had.
                    val index = chatItems.indexOf(chatItem)
                    chatItems.remove(chatItem)
                    chatAdapter!!.notifyItemRemoved(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
