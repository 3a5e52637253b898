/*
 * Loads the user's profile fields from the server into a list, lets the user edit them one at a
 * time, and sends the edited set back. onCreate builds an adapter over the shared fieldHeaderItems
 * list and, when online, requests the data. Replies come back through onResponseReceived or
 * onErrorReceived, which either fill the list or send the user to NoConnectionActivity. Edits
 * change FieldItem values in place in that same list, so the finalize button reads them straight
 * from it. The image helpers downsample, rotate and save bitmaps as JPEG files on external
 * storage.
 */
package ir.talrolor.ostaadapp.activities.account

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import io.sentry.instrumentation.file.SentryFileOutputStream

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.NoConnectionActivity
import ir.talrolor.ostaadapp.adapters.UserMngAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.apis.exceptions.ConnectionFailedException
import ir.talrolor.ostaadapp.model.FieldHeaderItem
import ir.talrolor.ostaadapp.model.FieldItem
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes itself to RequestManager and implements RequestListener, so this screen's server replies
 * arrive at its own callbacks.
 */
class AccountManagementActivity : FullAppCompatActivity(), RequestListener {
    private val progressDialog = DelayedProgressDialog()
    private lateinit var username: TextView
    private lateinit var adapter: UserMngAdapter
    private lateinit var requestManager: RequestManager
    /**
     * Set by takePicture to a new MediaStore row that the camera app is asked to write into.
     */
    private var mCapturedImageURI: Uri? = null
    /**
     * Gallery request code; it differs from TAKE_PICTURE (1002), so results can be told apart by
     * code.
     */
    private val SELECT_FILE = 1005
    var obj: JSONObject? = null
    /**
     * Holds a header entry at index 0, then one FieldItem per server field. The adapter holds this
     * same list, so it is cleared and refilled in place, never replaced.
     */
    var fieldHeaderItems: ArrayList<FieldHeaderItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_management)
        requestManager = RequestManager(this)

        // Setup and the fetch run on every creation, a recreated screen's as well.
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "مدیریت حساب"))
        progressDialog.setCancelable(false)
        username = findViewById(R.id.username)

        val view = findViewById<RecyclerView>(R.id.recyclerView)
        view.layoutManager = LinearLayoutManager(this)
        // Only non-"list" fields open the edit dialog, with the type compared ignoring case. A
        // null item throws at the !!.
        adapter = object : UserMngAdapter(this@AccountManagementActivity, fieldHeaderItems) {
            override fun onEdit(item: FieldItem?) {
                if (!item!!.type.equals("list", true))
                    changeUserData(item)
            }
        }
        view.adapter = adapter
        findViewById<View>(R.id.finalize).setOnClickListener {
            try {
                val results = JSONArray()
                for (i in 0 until fieldHeaderItems.size) {
                    // Skips the header by its title, compared ignoring case. For a header plus two
                    // fields, results holds two {id, value} objects.
                    if (!fieldHeaderItems[i].title.equals("اطلاعات کاربری", true)) {
                        val obj = JSONObject()
                        obj.put("id", fieldHeaderItems[i].id)
                        obj.put("value", fieldHeaderItems[i].value)
                        results.put(obj)
                    }
                }
                // The reply comes back as SET_USER_INFO in onResponseReceived.
                requestManager.saveUserData(results.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // When offline, this leaves at once for NoConnectionActivity without showing the progress
        // dialog.
        if (Utilities.isOnline(this)) {
            if (!progressDialog.isVisible)
                progressDialog.show(supportFragmentManager, "")
            requestManager.getUserData()
        } else
            onErrorEccured()
    }

    /**
     * Prefills a text dialog with the field's value. On save, the trimmed text replaces the value
     * only if it differs, and the list is redrawn. Nothing reaches the server until finalize is
     * pressed.
     */
    internal fun changeUserData(fieldItem: FieldItem?) {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("ویرایش")

        val editText = EditText(this)
        editText.typeface = Typeface.createFromAsset(assets, "fonts/iran.ttf")
        editText.setText(fieldItem!!.value)
        editText.hint = fieldItem.title + " خود را وارد کنید"

        builder.setView(editText)

        // The trim predicate strips every character up to and including space, so leading and
        // trailing control characters go as well.
        builder.setPositiveButton("ذخیره") { dialog, which ->
            val newValue = editText.text.toString().trim { it <= ' ' }
            // Case-sensitive, so an edit that only changes letter case is kept.
            if (newValue != fieldItem.value) {
                fieldItem.setValue(newValue)
                adapter.notifyDataSetChanged()
            }
        }
        builder.setNegativeButton("انصراف", null)
        builder.show()
    }

    /**
     * getString throws JSONException when a key is missing; onResponseReceived catches it and
     * treats it as an error.
     */
    private fun parseData(items: JSONArray) {
        fieldHeaderItems.clear()
        // The header gets an empty id, which is one reason finalize must skip it.
        fieldHeaderItems.add(FieldHeaderItem("اطلاعات کاربری", ""))
        for (i in 0 until items.length()) {
            items.getJSONObject(i).run {
                fieldHeaderItems.add(FieldItem(getString("id"), getString("label"), getString("type"),
                        getString("value"), getString("required"), getString("params")))
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(currentContext)
        builder.setTitle("نیاز به دسترسی")
        builder.setMessage("برای استفاده از امکانات این بخش نیاز به دسترسی به حافظه ی گوشی شما داریم.")
        builder.setPositiveButton("رفتن به تنظیمات") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("منصرف شدم!") { dialog, which ->
            dialog.cancel()
        }
        builder.show()

    }


    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // onActivityResult only calls super, so returning from settings with code 101 triggers
        // nothing here.
        startActivityForResult(intent, 101)
    }

    /**
     * Passes this screen's name as the "class" extra and finishes, so Back does not return to the
     * stale screen.
     */
    private fun onErrorEccured() {
        val intent = Intent(this, NoConnectionActivity::class.java)
        intent.putExtra("class", "AccountManagementActivity")
        startActivity(intent)
        finish()
    }

    /**
     * A Unit property whose getter launches the picker, so each read of it starts a new chooser.
     */
    val picFromGallery: Unit
        get() {
            val intent = Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

            intent.type = "image/*"

            startActivityForResult(Intent.createChooser(intent, "Select a picture"), SELECT_FILE)
        }

    /**
     * The inserted row holds only a title; the camera writes the full image to that URI instead of
     * returning a thumbnail.
     */
    private fun takePicture() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        mCapturedImageURI = contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
        startActivityForResult(intent, TAKE_PICTURE)

    }

    companion object {
        private const val TAKE_PICTURE = 1002
    }

    /**
     * Any exception here, whether from a malformed body or a missing key, ends on the error
     * screen. For SET_USER_INFO the screen closes only when update_profile is present and true;
     * otherwise the server's message is shown.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        try {
            progressDialog.cancel()
            if (requestId == RequestManager.reqId.SET_USER_INFO) {
                val resultObject = JSONObject(response[0].toString())
                if (resultObject.has("update_profile") && resultObject.getBoolean("update_profile"))
                    finish()
                else
                    Toast.makeText(currentContext, resultObject.getString("message"), Toast.LENGTH_SHORT).show()
            } else if (requestId == RequestManager.reqId.GET_USER_DATA) {
                parseData(JSONArray(response[0].toString()))
                // Reveals the finalize button once the fields are in the list.
                findViewById<View>(R.id.finalize).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorEccured()
        }
    }

    /**
     * Only ConnectionFailedException leaves the screen. Other errors show a toast and keep the
     * screen open.
     */
    override fun onErrorReceived(t: Throwable) {
        if (progressDialog.isVisible)
            progressDialog.cancel()
        if (t is ConnectionFailedException) {
            onErrorEccured()
            Toast.makeText(currentContext, "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show()
        } else
            Toast.makeText(currentContext, "در ارتباط با مرکز مشکلی بوجود آمده ، لطفا مجددا تلاش کنید.", Toast.LENGTH_SHORT).show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reads the DATA column of the first row returned for the URI. A null URI or null cursor
     * throws at the !!.
     */
    fun getRealPathFromURI(contentUri: Uri?): String {
        val contentResolver = this.contentResolver
        val cursor = contentResolver.query(contentUri!!, null, null, null, null)
        cursor!!.moveToFirst()

        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        val path = cursor.getString(index)
        cursor.close()
        return path
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes the
     * pixels. Returns null when an IOException occurs.
     */
    private fun getBitmap(path: String): Bitmap? {
        val uri = Uri.parse("file:///$path")
        var inputStream: InputStream? = null
        try {

            inputStream = contentResolver.openInputStream(uri)

            val dbo = BitmapFactory.Options()

            dbo.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, dbo)

            inputStream!!.close()

            // Find the first sample size that brings the image under the pixel budget
            val maxPixels = 5000000.0
            var q = 1
            // Example: 4000x3000 is 12,000,000 pixels. At q=1 that exceeds 5,000,000; at q=2 it is
            // 12,000,000/4 = 3,000,000, so the loop stops at q=2.
            while (dbo.outWidth * dbo.outHeight * (1 / Math.pow(q.toDouble(), 2.0)) > maxPixels) {
                q++
            }

            // The bounds pass consumed and closed the first stream, so a fresh one is needed for
            // the real decode.
            val srcBitmap: Bitmap?
            inputStream = contentResolver.openInputStream(uri)
            if (q > 1) {
                // Decode one step larger than the budget, then scale down to it exactly
                q--
                val options = BitmapFactory.Options()
                options.inSampleSize = q
                val sampledBitmap = BitmapFactory.decodeStream(inputStream, null, options)!!

                val height = sampledBitmap.height.toDouble()
                val width = sampledBitmap.width.toDouble()
                // Continuing the example: q drops back to 1, so the full 4000x3000 is decoded.
                // hnew = sqrt(5,000,000/1.333) ≈ 1936, and the width is ≈ 2582, which gives about
                // 5,000,000 pixels.
                val hnew = Math.sqrt(maxPixels / (width / height))
                srcBitmap = Bitmap.createScaledBitmap(sampledBitmap, (hnew / height * width).toInt(), hnew.toInt(), true)
                sampledBitmap.recycle()
                System.gc()
            } else {

                // Already within budget, so the image is decoded at full size with no scaling.
                srcBitmap = BitmapFactory.decodeStream(inputStream)
            }
            inputStream!!.close()
            return srcBitmap
        } catch (e: IOException) {
        } finally {
            inputStream?.close()
        }

        return null
    }

    /**
     * dir is an angle in degrees. For 90 or 270, the output's width and height swap.
     */
    private fun applyRotation(dir: Int, bMap: Bitmap): Bitmap {

        val rotationAngle = dir.toFloat()

        val matrix = Matrix()

        matrix.postRotate(rotationAngle)


        return Bitmap.createBitmap(bMap, 0, 0, bMap.width, bMap.height, matrix, true)
    }

    private fun SaveImage(b: Bitmap): String {
        val aspectRatio = b.width.toDouble() / b.height.toDouble()
        // Scale to about 200000 pixels while keeping the aspect ratio
        val hnew = Math.sqrt(200000 / aspectRatio)
        val srcBitmap = Bitmap.createScaledBitmap(b,
                (hnew / b.height.toDouble() * b.width.toDouble()).toInt(), hnew.toInt(), true)


        val millis = System.currentTimeMillis()
        val storageRoot = Environment.getExternalStorageDirectory().toString()
        // The name is "P" plus the current epoch milliseconds, with no extension, at the external
        // storage root.
        val file = File(storageRoot + File.separator + 'P' + millis)

        try {
            file.createNewFile()
            val fileoutstream = FileOutputStream(file)
            val stream = SentryFileOutputStream.Factory.create(fileoutstream, file)
            // Writes JPEG at quality 80 through the Sentry wrapper; use closes the stream even if
            // compress throws.
            stream.use { srcBitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed write gives no path.
            return ""
        }


        // Reached only when the write succeeded.
        return file.absolutePath
    }
}
