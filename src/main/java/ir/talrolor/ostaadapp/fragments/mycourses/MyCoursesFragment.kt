/*
 * Shows the user's courses in a two-column grid, with a row of category chips above it for
 * filtering. onCreateView returns the cached loading layout at once and inflates the real layout
 * asynchronously. The inflation callback adds that layout and calls loadView, which binds the
 * views, creates both adapters and starts observing the view model. Each myCourses emission
 * appends new category names to chipsList, which the chips adapter shares, and replaces the course
 * list. Chip taps filter the course adapter by category name, while filter() combines the search
 * text with the selected chip.
 */
package ir.talrolor.ostaadapp.fragments.mycourses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.tabs.TabLayout

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.adapters.ChipsAdapter
import ir.talrolor.ostaadapp.adapters.MyCoursesAdapter
import ir.talrolor.ostaadapp.databinding.FragmentMyCoursesBinding
import ir.talrolor.ostaadapp.fragments.BaseFragment
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.room.RoomRepository

class MyCoursesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    TabLayout.OnTabSelectedListener {
    lateinit var binding: FragmentMyCoursesBinding
    /**
     * The factory is built lazily on first access, after the fragment is attached, because it
     * reads the repository from the host activity's application.
     */
    private val myCoursesViewModel: MyCoursesViewModel by viewModels {
        val repository: RoomRepository =
            (activity?.application as MyApplication).repository
        MyCoursesViewModelFactory(repository)
    }
    /**
     * Index 0 is the fixed first chip, and category names observed later are appended after it.
     * filter() treats index 0 the same as no selection.
     */
    var chipsList:ArrayList<String> = arrayListOf("همه دوره ها")
    /**
     * Holds the full, unfiltered list from the latest emission, and filter() always starts from
     * it.
     */
    var myCourses = mutableListOf<MyCourseModel>()
    var chipsAdapter: ChipsAdapter?=null
    var adapter: MyCoursesAdapter?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because getPersistentView returns the same view on later calls, a recreated view keeps
        // the content added earlier and skips the inflation below.
        val persistentView = getPersistentView(inflater, container, savedInstanceState, R.layout.loading_layout)
        if (!hasInitializedRootView) {
            context?.let {
                // The layout is inflated with a null parent, and the callback attaches it to
                // persistentView by hand. That only happens if the loading layout's root is a
                // ViewGroup.
                AsyncLayoutInflater(it).inflate(R.layout.fragment_my_courses, null) { view, resid, parent ->
                    // This is checked again inside the callback because another onCreateView may
                    // start a second inflation before this one finishes, and only the first may
                    // be added and bound.
                    if (!hasInitializedRootView) {
                        hasInitializedRootView = true
                        (persistentView as? ViewGroup)?.addView(view)
                        loadView(persistentView)
                    }
                    // The spinner is hidden whether or not this callback was the one that added
                    // the content.
                    persistentView?.findViewById<SpinKitView>(R.id.progress)?.visibility = View.GONE
                }
            }
        }
        return persistentView
    }

    private fun loadView(view: View?) {
        //full process : layout inflation -> view binding -> handle data
        // -> UI event
        view ?: return
        try {
            // Binds from the mycourse_layout child inside the added content, not from
            // persistentView itself.
            binding = FragmentMyCoursesBinding.bind(view.findViewById<View>(R.id.mycourse_layout))
            chipsAdapter = object :ChipsAdapter(requireActivity(),chipsList) {
                override fun onItemClicked(index: Int) {
                    // Tapping the selected chip clears the selection to -1 and shows every course
                    // again. The old position is always redrawn, and the new one only when a chip
                    // was picked.
                    val previous = selected
                        if (index == selected) {
                            selected = -1
                        }else {
                            selected = index
                            notifyItemChanged(selected)
                        }
                        notifyItemChanged(previous)
                        if (selected >= 0){
                            // The chip's label is passed as the filter query, and null clears the
                            // filter.
                            adapter?.filter?.filter(chipsList[selected])
                        } else adapter?.filter?.filter(null)

                }
            }
            binding.chipsRecyclerView.adapter = chipsAdapter

            adapter = object : MyCoursesAdapter(requireActivity()){
                override fun itemClicked(mycourse: MyCourseModel?) {
                    val i= Intent(activity, CourseDetailsActivity::class.java)
                    // The extra is null when mycourse is null, because toCourseModel is only
                    // called on a non-null item.
                    i.putExtra("course", mycourse?.toCourseModel())
                    startActivity(i)
                }

                override fun itemRemove(mycourse: MyCourseModel?) {
                    // Shows the empty-state message once the adapter has no items left.
                    binding.subscribeError.visibility = if (itemCount > 0) View.GONE else View.VISIBLE
                }
            }
            binding.recyclerView.adapter =adapter
            binding.recyclerView.layoutManager = GridLayoutManager(activity,2)
            // Observing with viewLifecycleOwner removes the observer when the fragment's view is
            // destroyed.
            myCoursesViewModel.myCourses.observe(viewLifecycleOwner, {
                // Suppose chipsList holds [first, A] and the courses have categories A, B, A.
                // Appending gives [first, A, A, B, A], and distinct() keeps [first, A, B] in
                // first-seen order.
                it.forEach { p ->  chipsList.add(p.catName) }
                // keep the same list instance, the chips adapter holds a reference to it
                val distinctChips = chipsList.distinct()
                chipsList.clear()
                chipsList.addAll(distinctChips)
                // Each emission brings the full list, so it replaces the courses shown before.
                myCourses = it.toMutableList()
                chipsAdapter?.notifyDataSetChanged()
                binding.subscribeError.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

                adapter?.setData(myCourses)
            })
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    override fun onRefresh() {

    }

    fun filter(){
        val query = binding.searchField.text.toString().trim()
        // Throws if chipsAdapter has not been created yet, so this must run after loadView.
        val selected = chipsAdapter?.selected!!
        val filteredList = ArrayList<MyCourseModel>()
        // Names are matched by case-sensitive substring, so the query "kot" does not match
        // "Kotlin".
        if (!query.isBlank()){
            myCourses.forEach {
                if (it.name.contains(query)) filteredList.add(it)
            }
        }else{
            filteredList.addAll(myCourses)
        }
        // Index 0 (the fixed first chip) and -1 (nothing selected) both skip this step. With
        // selected 2, only courses whose catName equals chipsList[2] are kept.
        if (selected > 0){
            filteredList.retainAll { it.catName == chipsList[selected] }
        }
        adapter?.submitList(filteredList)

    }

    override fun onTabSelected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
