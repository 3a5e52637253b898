/*
 * Builds the profile screen: a settings menu, the stored username and phone, a score, a night-mode
 * switch and a logout button. onCreateView returns a persistent view at once and inflates the real
 * layout off the main thread; loadData then binds it, builds the menu and adapter, and calls
 * refresh. Menu clicks go through handleMenuClick, which either starts an activity or sends a
 * RequestManager request. Every request reports back to onResponseReceived or onErrorReceived. A
 * local broadcast rebuilds the menu while the fragment is attached.
 */
package ir.talrolor.ostaadapp.fragments.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vimalcvs.switchdn.DayNightSwitchAnimListener

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.ContactUsActivity
import ir.talrolor.ostaadapp.activities.FAQActivity
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.SupportActivity
import ir.talrolor.ostaadapp.activities.WebViewerActivity
import ir.talrolor.ostaadapp.activities.account.AccountManagementActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.payment.CafeBazaarPurchaseActivity
import ir.talrolor.ostaadapp.activities.payment.DirectPaymentActivity
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity
import ir.talrolor.ostaadapp.activities.reminder.ReminderActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.adapters.ProfileMenuAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.FragmentProfileBinding
import ir.talrolor.ostaadapp.fragments.BaseFragment
import ir.talrolor.ostaadapp.model.ProfileMenuItem
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import ir.talrolor.ostaadapp.utils.Utilities

import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Acts as the RequestListener for its own RequestManager, so club info, status and cancel results
 * all arrive in the two callbacks at the bottom.
 */
class ProfileFragment : BaseFragment(), RequestListener {
    private lateinit var profileViewModel: ProfileViewModel

    /**
     * Recreated in each onCreateView with this fragment as listener; it stays null before the
     * first onCreateView.
     */
    var requestManager: RequestManager? = null

    // Bound once the async-inflated layout arrives in loadData.
    private lateinit var binding: FragmentProfileBinding

    /**
     * Null until loadData creates it, which is why generateMenu only notifies it through a safe
     * call.
     */
    private var settingsAdapter: ProfileMenuAdapter? = null

    /**
     * Read again in loadData, so the value in use is the current one at bind time.
     */
    var appPreference: AppPreference = MyApplication.appPreference

    /**
     * generateMenu refills this list in place and then notifies the adapter; the list object
     * itself is never replaced.
     */
    private val settingsItems: ArrayList<ProfileMenuItem> = ArrayList()

    /**
     * Shown before the status-check and cancel requests and cancelled in both response callbacks.
     */
    var progressDialog = DelayedProgressDialog()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh manager for each view creation, so responses come back to this instance.
        requestManager = RequestManager(this)
        // The view from getPersistentView for loading_layout is returned straight away; the
        // profile layout is added to it later.
        val persistentView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.loading_layout
        )
        // Checked again inside the callback, so a callback that finishes after the root was
        // already set up neither adds the layout twice nor binds it twice.
        if (!hasInitializedRootView) {
            val asyncLayoutInflater =
                context?.let { AsyncLayoutInflater(it) }
            asyncLayoutInflater?.inflate(
                R.layout.fragment_profile,
                null
            ) { view, _, _ ->
                if (!hasInitializedRootView) {
                    hasInitializedRootView = true
                    (persistentView as? ViewGroup)?.addView(view) // Adding inflated layout to parent
                    // Runs only after the inflated view is attached, so every binding access below
                    // depends on this call.
                    loadData(view)
                }
            }
        }
        return persistentView
    }

    private fun loadData(view: View) {
        appPreference = MyApplication.appPreference
        binding = FragmentProfileBinding.bind(view)
        // Sets the switch to the stored flag before the listener is attached.
        binding.nightModeToggle.setIsNight(appPreference.isNightModeEnabled())
        binding.nightModeToggle.setAnimListener(object : DayNightSwitchAnimListener {
            override fun onAnimValueChanged(v: Float) {}
            override fun onAnimStart() {}
            override fun onAnimEnd() {
                // Inverts the stored flag rather than reading the switch. For example, a stored
                // false becomes true, night mode is applied, and true is saved.
                val nightModeStatus = !appPreference.isNightModeEnabled()
                Utilities.updateNightMode(nightModeStatus)
                appPreference.setNightModeEnabled(nightModeStatus)
            }
        })
        // Runs before the adapter exists, so its notify call is skipped, and the adapter below is
        // given the already filled list.
        generateMenu()
        settingsAdapter = object : ProfileMenuAdapter(requireActivity(),settingsItems) {
            override fun onItemClicked(id: Int) {
             handleMenuClick(id)
            }
        }


        binding.settingRecycler.adapter = settingsAdapter

        binding.logout.setOnClickListener {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            alertDialog.setMessage("آیا قصد خروج از استاد اپ را دارید؟")
            alertDialog.setNegativeButton(
                "خیر", null
            )
            alertDialog.setPositiveButton(
                "خارج میشوم!"
            ) { dialog, which ->
                appPreference.clearAll()
                // Written after clearAll so that this false value survives the wipe.
                appPreference.setBoolean("isFirst",false)
                // The current activity is finished and the splash screen is started as a fresh
                // entry point.
                requireActivity().finish()
                startActivity(Intent(activity, SplashActivity::class.java))
                Toast.makeText(activity, "شما باموفقیت از حساب کاربری خود خارج شدید.", Toast.LENGTH_SHORT).show()
            }
            alertDialog.show()
        }
        // Fills the user fields and starts the club-info request, whose answer sets the score.
        refresh()
    }

    /**
     * Rebuilds the menu from login state, premium state and Constants.CURRENT_PAYMENT; each item's
     * number is the id that handleMenuClick switches on.
     */
    fun generateMenu() {
        settingsItems.clear()
        // A missing loggedIn key counts as logged out.
        if (appPreference.getBoolean("loggedIn", false)!!) {
            // MainActivity.isPremium must be non-null by now, or the !! throws.
            if (MainActivity.isPremium!!.not()) {
                settingsItems.add(
                    ProfileMenuItem(
                        "خرید اشتراک",
                        1021,
                        R.drawable.ic_menu_status
                    )
                )
            }
            settingsItems.add(
                ProfileMenuItem(
                    "ویرایش اطلاعات کاربری",
                    10215,
                    R.drawable.ic_menu_user
                )
            )
        } else {
            // A logged-out user gets the sign-in entry (id 109) only in this payment mode; in any
            // other mode no account item is added.
            if (Constants.CURRENT_PAYMENT.equals("cafebazaar", ignoreCase = true)){
                settingsItems.add(
                    ProfileMenuItem(
                        "ثبت نام یا ورود به حساب کاربری",
                        109,
                        R.drawable.ic_menu_user
                    )
                )
            }

        }
        // The status entry (id 102) is added only in this payment mode, whatever the login state.
        if (Constants.CURRENT_PAYMENT.equals("charkhoone", ignoreCase = true)){
            settingsItems.add(ProfileMenuItem("وضعیت اشتراک", 102, R.drawable.ic_menu_status))
        }
        // The items from here on appear in every case, after any conditional ones.
        settingsItems.add(ProfileMenuItem("یادآور", 1099, R.drawable.ic_menu_reminder))
        settingsItems.add(ProfileMenuItem("شرایط استفاده", 103, R.drawable.ic_menu_tac))
        settingsItems.add(ProfileMenuItem("درخواست پشتیبانی", 104, R.drawable.ic_menu_support))
        settingsItems.add(ProfileMenuItem("تماس با ما", 108, R.drawable.ic_menu_contactus))
        settingsItems.add(ProfileMenuItem("سوالات متداول", 106, R.drawable.ic_menu_question))
        settingsItems.add(ProfileMenuItem("درباره ی استاد اپ", 107, R.drawable.logo))
        settingsAdapter?.notifyDataSetChanged()
    }

    private fun refresh() {
        // Each field is overwritten only when a non-empty value is stored, so an empty value
        // leaves the layout's default text in place.
        if (appPreference.getString("username", "").isNotEmpty()) {
            binding.username.text = appPreference.getString("username", "")
        }
        if (appPreference.getString("phone", "").isNotEmpty()) {
            binding.phone.text = appPreference.getString("phone", "")
        }
        // The result arrives in onResponseReceived as GET_CLUB_INFO.
        requestManager?.getClubInfo()
    }

    fun handleMenuClick(id: Int) {
        // Stays null for id 102 and for any unmatched id, so nothing is started in those cases.
        var intent: Intent? = null
        when (id) {
            102 -> {
                // Shows the progress dialog and sends the status request for the stored orderid;
                // the reply comes back as CHECK_USER_STATUS.
                progressDialog.show(childFragmentManager, "")
                requestManager!!.checkStatus(appPreference.getString("orderid", ""))
            }
            103 -> {
                intent = Intent(activity, WebViewerActivity::class.java).apply {
                    putExtra("title", "شرایط استفاده")
                    putExtra("url", "https://www.tutor-app.example/itbgadget/itpagebuilder/42-")
                }
            }
            104 -> intent = Intent(activity, SupportActivity::class.java)
            106 -> intent = Intent(activity, FAQActivity::class.java)
            107 -> {
                intent = Intent(activity, WebViewerActivity::class.java).apply {
                    putExtra("title", "درباره ی استاد اپ")
                    putExtra("url", "https://tutor-app.example/blog/about-us/")
                }
            }
            108 -> intent = Intent(activity, ContactUsActivity::class.java)
            109 -> intent = Intent(activity, NewLoginActivity::class.java)
            // If CURRENT_PAYMENT matches none of the three modes, the intent stays null and the
            // click does nothing.
            1021 -> {
                if (Constants.CURRENT_PAYMENT.equals("cafebazaar", ignoreCase = true)){
                    intent = Intent(activity, CafeBazaarPurchaseActivity::class.java)
                }else if (Constants.CURRENT_PAYMENT.equals("direct", ignoreCase = true)){
                    intent = Intent(activity, DirectPaymentActivity::class.java)
                }else if (Constants.CURRENT_PAYMENT.equals("general", ignoreCase = true)){
                    intent = Intent(activity, GeneralPaymentActivity::class.java)
                }
            }
            10215 -> {
                intent = Intent(activity, AccountManagementActivity::class.java)
            }
            1099 -> {
                intent = Intent(activity, ReminderActivity::class.java)
            }
        }
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any) {
        // Any failure, such as an empty response, malformed JSON or a missing key, ends in the
        // same "status not found" toast, including for the club-info request.
        try {
            // Cancelled on every response, even for club info, where no dialog was shown.
            progressDialog.cancel()
            // Only the first response value is used, as a JSON string.
            val json = response[0].toString()
            if (requestId == RequestManager.reqId.GET_CLUB_INFO) {
                val jsonObject = JSONObject(json)
                // When status is false the score text is left unchanged.
                if (jsonObject.getBoolean("status")) {
                    // For example, a score of 42 becomes "42" plus the fixed suffix, with digits
                    // formatted for the default locale.
                    binding.profileScores.text = String.format(
                        Locale.getDefault(),
                        "%d امتیاز",
                        jsonObject.getInt("score")
                    )
                }
            } else if (requestId == RequestManager.reqId.CHECK_USER_STATUS) {
                val jsonObject = JSONObject(json)
                val dialog: AlertDialog.Builder =
                    AlertDialog.Builder(requireContext())
                val inflater: LayoutInflater = layoutInflater
                val dialogLayout: View =
                    inflater.inflate(R.layout.dialog_sub_status, null)
                dialog.setTitle("وضعیت سرویس اشتراک")
                dialog.setView(dialogLayout)
                val start = dialogLayout.findViewById<TextView>(R.id.start)
                val end = dialogLayout.findViewById<TextView>(R.id.end)
                // Both timestamps are milliseconds since the epoch; each is wrapped in a Date and
                // formatted by JalaliCalendar.getDateTime.
                start.text =
                    "شروع سرویس اشتراک : \n" + JalaliCalendar.getDateTime(
                        Date(
                            jsonObject.getLong("startTimeMillis")
                        )
                    )
                end.text =
                    "پایان سرویس اشتراک : \n" + JalaliCalendar.getDateTime(
                        Date(
                            jsonObject.getLong("expiryTimeMillis")
                        )
                    )
                val alertDialog = dialog.create()
                // The cancel button closes the status dialog and opens a confirmation; confirming
                // sends cancelService for the stored orderid, and the reply arrives as
                // CANCEL_SERVICE.
                dialogLayout.findViewById<Button>(R.id.cancel)
                    .setOnClickListener {
                        alertDialog.cancel()
                        val alertDialog: AlertDialog.Builder =
                            AlertDialog.Builder(activity!!)
                        alertDialog.setMessage("آیا از لغو اشتراک روزانه استاد اپ اطمینان دارید؟")
                        alertDialog.setPositiveButton(
                            "بله"
                        ) { dialog, which ->
                            progressDialog.show(childFragmentManager, "")
                            requestManager!!.cancelService(appPreference.getString("orderid", ""))
                        }
                        alertDialog.setNegativeButton(
                            "انصراف", null
                        )
                        alertDialog.show()
                    }
                alertDialog.show()
            } else if (requestId == RequestManager.reqId.CANCEL_SERVICE) {
                // After a successful cancel the app restarts from the splash screen and this
                // activity finishes.
                Toast.makeText(activity, "سرویس شما با موفقیت لغو شد.", Toast.LENGTH_SHORT).show()
                startActivity(Intent(activity, SplashActivity::class.java))
                requireActivity().finish()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, "با عرض پوزش ، اطلاعات وضعیت سرویس شما یافت نشد.", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Transport failures dismiss the progress dialog and show the same message as a parse failure.
     */
    override fun onErrorReceived(t: Throwable) {
        progressDialog.cancel()
        Toast.makeText(activity, "با عرض پوزش ، اطلاعات وضعیت سرویس شما یافت نشد.", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        // Registered on attach and unregistered on detach, so profile-update-action broadcasts
        // rebuild the menu only while the fragment is attached.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mMessageReceiver, IntentFilter("profile-update-action"))
        super.onAttach(context)
    }

    override fun onDetach() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMessageReceiver)
        super.onDetach()
    }

    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Rebuilds the items from the current login and premium state, and refreshes the list
            // if the adapter exists.
            generateMenu()
        }
    }
}
