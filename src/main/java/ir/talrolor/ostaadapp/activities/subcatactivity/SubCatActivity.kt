/*
 * Shows the subcategories of a category, passed in the launching intent, as a two-column grid.
 * onCreate reads the category, titles the toolbar with its name, and observes the view model's
 * LiveData for that category's id. Each emission hides the loader, replaces the contents of the
 * shared categories list the adapter was built over, and refreshes the adapter. The view model is
 * created lazily through a factory that uses the application's repository.
 */
package ir.talrolor.ostaadapp.activities.subcatactivity

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.adapters.CategoryAdapter
import ir.talrolor.ostaadapp.databinding.ActivityListBinding
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.utils.Utilities

class SubCatActivity : FullAppCompatActivity() {
    private lateinit var binding: ActivityListBinding
    var category: CategoryModel? = null
    /**
     * The adapter is given this same list instance, so new data is copied into it in place rather
     * than assigning a new list.
     */
    private val categories = ArrayList<CategoryModel>()

    private val subCatViewModel: SubCatViewModel by viewModels {
        val repository = (application as MyApplication).repository
        SubCatViewModelFactory(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = CategoryAdapter(this,categories, R.layout.list_cat_grid)

        // Requires the intent to carry a "category" extra: missing extras fail on this line, and a
        // missing category fails on the next line's non-null assertion.
        category = intent.extras!!.getParcelable<CategoryModel>("category")
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, category!!.name))

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        subCatViewModel.getAllSubCategories(category?.id.toString()).observe(this) {
            binding.loader.visibility = View.GONE
            categories.clear()
            categories.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)

        return super.onCreateOptionsMenu(menu)
    }
}
