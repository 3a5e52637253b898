/*
 * Runs a course search screen with a text field, a clear button that slides in only while there is
 * text, and a collapsible filter panel holding a five-column category grid. An editor action, the
 * filter panel's apply button or the apply-search button calls performSearch. performSearch stops
 * observing the previous LiveData and observes a new one from SearchViewModel, searching by text
 * alone or by text plus the selected categories after getSubSpecificCategories expands them.
 * loadResults then switches between the empty message and the list, and installs a new adapter.
 * isExpand records the panel state for the collapse handlers, and selectedCats carries grid
 * choices into every search.
 */
package ir.talrolor.ostaadapp.activities.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.adapters.CategoryAdapter
import ir.talrolor.ostaadapp.adapters.CoursesListAdapter
import ir.talrolor.ostaadapp.databinding.ActivitySearchBinding
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.utils.Utilities

class SearchActivity : FullAppCompatActivity() {

    private lateinit var binding: ActivitySearchBinding

    private var isClearExpand = false

    /**
     * True while the filter panel is shown; it is flipped only right after the panel is expanded
     * or collapsed.
     */
    var isExpand = false
        private set

    /**
     * Categories toggled on in the grid; when non-empty, searches are limited to these and to the
     * categories getSubSpecificCategories returns for them.
     */
    private val selectedCats = ArrayList<CategoryModel>()
    /** The last search's results; a new search stops observing them. */
    private var searchResults: LiveData<List<CourseModel>>? = null
    private val allCategories = ArrayList<CategoryModel>()

    /**
     * Built lazily on first access, using the application's repository through the factory.
     */
    private val searchViewModel: SearchViewModel by viewModels {
        SearchViewModelFactory(
            (application as MyApplication).repository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(
                this,
                title = "جستجو"
            )
        )

        //region textChanged Listener
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The visibility checks keep each further keystroke from restarting the expand or
                // collapse animation.
                if (binding.searchField.text.toString().isNotEmpty()) {
                    if (binding.clear.visibility != View.VISIBLE) {
                        Utilities.expandHorizontally(binding.clear)
                    }
                } else {
                    if (binding.clear.visibility != View.GONE) {
                        Utilities.collapseHorizontally(binding.clear)
                    }
                }
                isClearExpand = !isClearExpand
            }
        })
        //endregion

        //region setOnActionLisnteners
        binding.searchField.setOnEditorActionListener { _, _, _ ->
            val text = binding.searchField.text.toString().trim()
            if (text.isEmpty()) {
                binding.searchField.error = "عبارتی وارد کنید"
            } else {
                performSearch(text)
            }
            true
        }

        binding.clear.setOnClickListener {
            binding.searchField.text?.clear()
        }

        binding.searchFilter.setOnClickListener {
            applyCollapsing()

        }

        // Toggles the panel and reruns the current query so changed category choices take effect;
        // with an empty query it only toggles.
        binding.filterDialog.applyFilter.setOnClickListener {
            applyCollapsing()
            val text = binding.searchField.text.toString().trim()
            if (text.isNotEmpty()) {
                performSearch(text)
            }
        }

        //endregion

        //region FilterDialog
        binding.filterDialog.catRecycler.layoutManager = GridLayoutManager(this, 5)
        // Categories are added to allCategories only after this adapter is attached, followed by
        // notifyDataSetChanged to show them.
        object : CategoryAdapter(
            currentContext,
            allCategories,
            R.layout.list_search_cat_grid
        ) {
            // A click flips both the category's isActive flag and its membership in selectedCats,
            // keeping the two in step, then redraws the whole grid.
            override fun onItemClicked(category: CategoryModel) {
                if (!selectedCats.contains(category)) {
                    category.isActive = true
                    selectedCats.add(category)
                } else {
                    category.isActive = false
                    selectedCats.remove(category)
                }
                notifyDataSetChanged()
            }
        }.apply {
            binding.filterDialog.catRecycler.adapter = this
            allCategories.addAll(searchViewModel.categories)
            notifyDataSetChanged()
        }

        binding.applySearch.setOnClickListener {
            applyCollapsing()
            val text = binding.searchField.text.toString().trim()
            if (text.isNotEmpty()) {
                performSearch(text)
            }
        }
        //endregion

        binding.applySearch.setOnClickListener {
            // Collapses only when the panel is open, unlike applyCollapsing, so this button never
            // opens the panel.
            if (isExpand) {
                Utilities.collapse(binding.filterDialog.root)
                isExpand = !isExpand
            }
            val text = binding.searchField.text.toString().trim()
            if (text.isNotEmpty()) {
                performSearch(text)
            }
        }
        // A non-blank "token" extra fills the field and searches at once; a missing bundle or
        // extra gives an empty string and no search.
        val tokenExtra = intent?.extras?.getString("token", "")
        val token = tokenExtra.orEmpty()
        if (token.isNotBlank()) {
            binding.searchField.setText(token)
            performSearch(token)
        }

    }

    private fun applyCollapsing() {
        if (isExpand) {
            Utilities.collapse(binding.filterDialog.root)
        } else {
            Utilities.expand(binding.filterDialog.root)
        }
        isExpand = !isExpand
    }

    private fun performSearch(text: String) {
        if (text.isBlank()) return
        // Detaches the previous query's LiveData so its later emissions cannot overwrite the new
        // results.
        searchResults?.removeObservers(this)
        if (selectedCats.isEmpty()) {
            searchResults = searchViewModel.searchCourse(text)
            searchResults!!.observe(this) { list ->
                loadResults(list)
            }
        } else {
            // Example: selected ids 3 and 7 are joined to "3,7", the view model splits that back
            // into ["3","7"], and the ids of the categories it returns become the filter list.
            val strIDs = selectedCats.mapTo(ArrayList(selectedCats.size)) { it.id.toString() }
            val allCatIDs = searchViewModel.getSubSpecificCategories(strIDs.joinToString(","))
            val sendCats = allCatIDs.mapTo(ArrayList(allCatIDs.size)) { it.id.toString() }

            searchResults = searchViewModel.searchCourseByCat(sendCats, text)
            searchResults!!.observe(this) { list ->
                loadResults(list)
            }
        }
        Utilities.hideKayboard(this, binding.searchField)
    }

    /**
     * An empty list shows the empty message and hides the list. A non-empty list gets a new
     * adapter over a copy of it. The intro view is hidden in both cases, so it disappears after
     * the first result.
     */
    private fun loadResults(courses: List<CourseModel>) {
        if (courses.isEmpty()) {
            binding.emptyError.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.searchIntro.visibility = View.GONE
        } else {
            binding.emptyError.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchIntro.visibility = View.GONE

            binding.recyclerView.adapter = object : CoursesListAdapter(this, ArrayList(courses)) {
                // Opens the details screen with the clicked course passed under the "course"
                // extra.
                override fun courseClicked(course: CourseModel) {
                    startActivity(
                        Intent(
                            this@SearchActivity.currentContext,
                            CourseDetailsActivity::class.java
                        ).apply {
                            putExtra("course", course)
                        }
                    )
                }

            }
        }
    }


}
