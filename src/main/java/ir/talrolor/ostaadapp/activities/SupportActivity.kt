/*
 * Lists the user's support tickets and lets them open a new ticket for a chosen department.
 * onCreate builds the adapter and sends two requests: the user's tickets and the data needed for a
 * new ticket. onResponseReceived branches on the request id. The ticket reply fills supportItems,
 * the REGISTER_COURSE_REQUEST reply fills departCodes and adds one mini button per department to
 * the floating menu, and the SEND_TICKET reply inserts the pending ticket at the top. A department
 * button opens showBottomSheet, which checks the form, keeps the new ticket in currentSupportItem
 * and sends it. Tapping a listed ticket opens ChatsActivity.
 */
package ir.talrolor.ostaadapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.clans.fab.FloatingActionButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.adapters.SupportAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivitySupportBinding
import ir.talrolor.ostaadapp.model.AttributeModel
import ir.talrolor.ostaadapp.model.support.SupportItem
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities

import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SupportActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var binding: ActivitySupportBinding
    private lateinit var supportAdapter: SupportAdapter
    private var userId: String? = null
    private val supportItems = ArrayList<SupportItem>()
    /**
     * Holds the ticket awaiting the reply to giveNewTicket. It is set just before sending and
     * cleared after a successful reply, so the SEND_TICKET branch knows which item to insert.
     */
    var currentSupportItem: SupportItem? = null
    private lateinit var requestManager: RequestManager
    /**
     * Fill colors for the department buttons, picked by each department's index.
     */
    private val colors =
        intArrayOf(-570549, -11817737, -7027704, -1395712, -9109270, -1441648)
    /**
     * Departments for the spinner in the new-ticket sheet. They are the same AttributeModel
     * instances that the menu buttons pass to showBottomSheet.
     */
    var departCodes = ArrayList<AttributeModel>()
    private val progressDialog = DelayedProgressDialog()
    private val appPreference = MyApplication.appPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)

        val toolbar = Utilities.setToolbar(this, "بخش پشتیبانی")
        Utilities.setupCustomActivtyToolbar(toolbar)
        userId = appPreference.getUserId()
        // The menu stays hidden until departments arrive; the department branch shows it after
        // adding its buttons.
        binding.menu.hideMenu(false)


        supportAdapter =
            object : SupportAdapter(this@SupportActivity, supportItems) {
                override fun onClicked(item: SupportItem?) {
                    val intent = Intent(this@SupportActivity, ChatsActivity::class.java)
                    intent.putExtra("item", item)
                    startActivity(intent)
                }

            }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = supportAdapter

        requestManager.getUserTikcets(this, userId)
        requestManager.getInformationForSendTicket()
    }

    /**
     * Builds and shows the new-ticket form preset to selectedDept. On send it checks that subject
     * and message are non-empty, builds the JSON body, stores a local SupportItem in
     * currentSupportItem, shows the progress dialog and calls giveNewTicket. The sheet closes once
     * the request is handed off; the result arrives later in onResponseReceived.
     */
    private fun showBottomSheet(selectedDept: AttributeModel) {

        val priorities = arrayOf("کم اهمیت", "معمولی", "بسیار فوری")
        val prioritiesEn = arrayOf("low", "normal", "high")
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_add_support, null)
        dialog.setContentView(view)
        val depSpinner: Spinner = view.findViewById(R.id.depSpinner)
        val prioritySpinner: Spinner = view.findViewById<Spinner>(R.id.prioritySpinner)
        val subject: EditText = view.findViewById(R.id.subject)
        val message: EditText = view.findViewById(R.id.message)


        depSpinner.adapter = ArrayAdapter<AttributeModel>(
            this@SupportActivity, android.R.layout.simple_spinner_item,
            departCodes
        )
        // selectedDept is the instance stored in departCodes, so indexOf finds it and the spinner
        // opens on the department whose button was tapped.
        depSpinner.setSelection(departCodes.indexOf(selectedDept))

        prioritySpinner.adapter = ArrayAdapter(
            this@SupportActivity, android.R.layout.simple_spinner_item,
            priorities
        )

        view.findViewById<View>(R.id.send).setOnClickListener {

            // Trimming removes spaces and control characters from both ends, so a field holding
            // only spaces counts as empty.
            val subjectString = subject.text.toString().trim { it <= ' ' }
            val messageString = message.text.toString().trim { it <= ' ' }
            if (subjectString.isEmpty()) {
                subject.requestFocus()
                subject.error = "عنوان درخواست خود را وارد کنید!"
                return@setOnClickListener
            }
            if (messageString.isEmpty()) {
                message.requestFocus()
                message.error = "متن درخواست خود را وارد کنید!"
                return@setOnClickListener
            }
            val selectedDep = depSpinner.selectedItem as AttributeModel
            val depName =
                selectedDep.value

            // This is the local copy shown in the list once the server accepts the ticket. Its id
            // stays "-1" until the reply supplies the real one.
            val date: Date = Date()
            val currentItem = SupportItem(
                "-1",
                subjectString, depName, date, "on-hold",
                prioritiesEn[prioritySpinner.selectedItemPosition]
            )
            try {
                val ticketJson = JSONObject()
                ticketJson.put("user_id", userId)
                // dep_id and dep_code both carry the department's id.
                ticketJson.put("dep_id", (depSpinner.selectedItem as AttributeModel).id)
                ticketJson.put("subject", subjectString)
                ticketJson.put("dep_code", (depSpinner.selectedItem as AttributeModel).id)
                // The priority is sent 1-based from the spinner position: the third entry
                // (position 2) goes as priority_id 3 and as "high" in the local item.
                ticketJson.put("priority_id", prioritySpinner.selectedItemPosition + 1)
                ticketJson.put("message", messageString)
                currentSupportItem = currentItem
                // Shown first, so an error that comes back at once (no connection) can cancel it.
                progressDialog.show(supportFragmentManager, "")
                requestManager.giveNewTicket(ticketJson.toString(), currentItem)
                dialog.cancel()

            } catch (e: JSONException) {
                e.printStackTrace()
            }


        }
        dialog.show()
    }

    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        // Only the first response value is read. Every branch parses it as JSON, and any parse
        // error or missing key falls through to the catch below.
        val res = response[0].toString()
        try {


            if (requestId == RequestManager.reqId.GET_USER_TICKETS) {
                binding.loader.progress.visibility = View.GONE
                binding.notFound.visibility = View.GONE
                // The list is cleared first, so a repeated reply replaces the rows instead of
                // appending to them.
                supportItems.clear()
                val jsonArray = JSONArray(res)
                if (jsonArray.length() > 0) {
                    var supportItem: SupportItem
                    var jsonObject: JSONObject
                    for (i in 0 until jsonArray.length()) {
                        jsonObject = jsonArray.getJSONObject(i)
                        supportItem = SupportItem(
                            jsonObject.getString("ticket_id"),
                            jsonObject.getString("subject"),
                            jsonObject.getString("departments_name"),
                            jsonObject.getString("date"),
                            jsonObject.getString("status_name"),
                            jsonObject.getString("prioritie_name")
                        )
                        supportItems.add(supportItem)
                    }
                    // The list runs in the reverse of the server's order; new tickets are later
                    // inserted at index 0 to match.
                    supportItems.reverse()
                    supportAdapter.notifyDataSetChanged()
                } else {
                    // An empty array leaves the list empty and shows the not-found view.
                    binding.notFound.visibility = View.VISIBLE
                }
            } else if (requestId == RequestManager.reqId.REGISTER_COURSE_REQUEST) {
                // The reply must hold an "info" object with "departments" and "priorities" arrays.
                // The priorities array is fetched but not used, because the sheet's priority
                // choices are fixed in showBottomSheet.
                val jsonResult = JSONObject(res).getJSONObject("info")
                val jsonDepartments = jsonResult.getJSONArray("departments")
                jsonResult.getJSONArray("priorities")
                var departmentMenuButton: FloatingActionButton
                var jsonObject: JSONObject
                var name: String?
                var departmentId: String?
                var departmentCode: String?
                for (i in 0 until jsonDepartments.length()) {
                    jsonObject = jsonDepartments.getJSONObject(i)
                    departmentId = jsonObject.getString("id")
                    departmentCode = jsonObject.getString("id")
                    name = jsonObject.getString("name")
                    val attributeModel = AttributeModel(departmentId, departmentCode, name, null)
                    departCodes.add(attributeModel)
                    departmentMenuButton = FloatingActionButton(this)
                    departmentMenuButton.labelText = name
                    // A seventh or later department (index 6 and up) reuses colors[0].
                    departmentMenuButton.colorNormal =
                        if (i >= colors.size) colors[0] else colors[i]
                    departmentMenuButton.setImageResource(R.drawable.ic_menu_support)
                    departmentMenuButton.buttonSize = FloatingActionButton.SIZE_MINI
                    // Each button captures its own attributeModel, so the sheet opens preset to
                    // that department.
                    departmentMenuButton.setOnClickListener {
                        showBottomSheet(attributeModel)
                        binding.menu.close(true)
                    }
                    binding.menu.addMenuButton(departmentMenuButton)
                }
                binding.menu.showMenu(true)

            } else if (requestId == RequestManager.reqId.SEND_TICKET) {
                // The dialog is closed before parsing, so it goes away even when the reply can't
                // be read.
                progressDialog.cancel()
                // A send reply that arrives with no pending ticket is ignored.
                val currentSupportItem = this.currentSupportItem ?: return
                val jsonObject = JSONObject(response.get(0).toString())
                if (jsonObject.getBoolean("result")) {
                    currentSupportItem?.setId(jsonObject.getInt("ticket-id"))
                    supportItems.add(0, currentSupportItem)
                    supportAdapter.notifyItemInserted(supportItems.indexOf(currentSupportItem))
                    Toast.makeText(
                        this,
                        "درخواست شما با موفقیت ارسال شد!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    binding.recyclerView.scrollToPosition(0)
                    binding.notFound.visibility = View.GONE
                    // This is cleared only on success. After a false result the pending item stays
                    // until the next send replaces it.
                    this.currentSupportItem = null
                } else {
                    Toast.makeText(
                        this,
                        "با عرض پوزش در ارسال درخواست شما مشکلی به وجود آمده لطفا زمانی دیگر مجددا تلاش کنید!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Any failed request, whatever its id, hides the list loader, closes the progress dialog and
     * shows the connection error.
     */
    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        binding.loader.progress.visibility = View.GONE
        progressDialog.cancel()
        Toast.makeText(this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
    }
}
