package app.di2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.booking.model.Trip
import app.databinding2.ListLayoutBinding
import app.databinding2.TripItemBinding
import app.tripdetail.TripDetailPresenter
import app.tripdetail.TripDetailView
import app.ui.binding.ListScreenStateImpl
import com.mibeza.employee.core.BaseActivity
import com.mibeza.employee.ui.tripdetail.TripDetailsActivity
import com.mibeza.transportrider.R
import java.util.ArrayList
import javax.inject.Inject

/**
 * One day tab of the dashboard: position 0 is yesterday, 1 today and 2 tomorrow, in the order of
 * TabPagerAdapter's titles. A row opens the trip's details.
 */
class TodaysTripFragment : BaseFragment() {

    @Inject
    lateinit var tripViewModel: TripDetailPresenter

    @Inject
    lateinit var databindingModel: TripDetailView

    private val listState = ListScreenStateImpl()

    private val tripAdapter = TripAdapter()

    companion object {
        private const val POSITION = "position"

        // The position travels in the arguments Bundle, which the framework restores when it
        // recreates the fragment; a field would be lost.
        fun newInstance(position: Int): TodaysTripFragment {
            val fragment = TodaysTripFragment()
            val arguments = Bundle()
            arguments.putInt(POSITION, position)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as BaseActivity).getAppComponent().inject(this)
        // showProgress and hideProgress only reach the screen once the progress holder exists.
        databindingModel.createProgressView()
        // Attached in onCreate and detached in onDestroy, so one attachment spans every view this
        // fragment creates.
        tripViewModel.attach(databindingModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's container adds the returned root itself;
        // true would add it twice.
        val binding = DataBindingUtil.inflate<ListLayoutBinding>(inflater, R.layout.fragment_todays_trip, container, false)
        binding.setScreenModel(listState)
        val rvList = binding.root.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(inflater.context)
        rvList.adapter = tripAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        listState.setClickHandler(View.OnClickListener { loadTrips() })
        listState.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // Set before loading so the progress observer keeps the bar hidden while the pull
            // spinner shows.
            listState.refreshing.set(true)
            loadTrips()
        })
        loadTrips()
    }

    override fun onDestroy() {
        // Pairs with the attach in onCreate.
        tripViewModel.detach()
        super.onDestroy()
    }

    private fun loadTrips() {
        // requireArguments throws for a fragment not built through newInstance.
        tripViewModel.loadTrips(requireArguments().getInt(POSITION))
    }

    private fun observeViewModel() {
        // viewLifecycleOwner drops these observers with the view, so each onViewCreated adds them
        // afresh without duplicates.
        databindingModel.trips.observe(viewLifecycleOwner, Observer<ArrayList<Trip>> { trips ->
            if (trips != null) {
                // Sorts the received list in place, by Trip's own ordering, before the adapter
                // sees it.
                trips.sort()
                trips.forEach { it.syncTripPoints() }
                // The adapter keeps this same list, so later changes to it show after the next
                // notify.
                tripAdapter.trips = trips
                tripAdapter.notifyDataSetChanged()
            }
        })
        // The pull-to-refresh spinner stands in for the progress bar while it runs.
        databindingModel.progressView.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
            if (loading != null) {
                // The end of any load also ends a pull refresh. For example, loading true while
                // refreshing gives progressVisible false.
                if (!loading) listState.refreshing.set(false)
                listState.progressVisible.set(loading && !listState.refreshing.get())
            }
        })
        // Loading is started when a load fails and stopped when one succeeds: it shows the retry button.
        databindingModel.isLoading().observe(viewLifecycleOwner, Observer<Boolean> { failed ->
            if (failed != null) listState.retryVisible.set(failed)
        })
        // A non-null text replaces the list with the message; null brings the list back.
        databindingModel.title.observe(viewLifecycleOwner, Observer<String> { listState.status.set(it) })
        // Title and message both write status, so whichever arrives last is what shows.
        databindingModel.message.observe(viewLifecycleOwner, Observer<String> { listState.status.set(it) })
        // No trips that day (204) shows the no-trips text.
        databindingModel.emptyState.observe(viewLifecycleOwner, Observer<Boolean> { empty ->
            if (empty == true) listState.status.set(getString(R.string.no_trips))
        })
    }

    private inner class TripAdapter : RecyclerView.Adapter<TripAdapter.TripHolder>() {

        /**
         * Starts empty, so getItemCount is 0 until the first result arrives.
         */
        var trips: ArrayList<Trip> = ArrayList()

        inner class TripHolder(val binding: TripItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripHolder =
            TripHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_todays_trip, parent, false))

        override fun getItemCount(): Int = trips.size

        override fun onBindViewHolder(holder: TripHolder, position: Int) {
            val trip = trips[position]
            holder.binding.setViewModel(trip)
            // Rider status in the row is looked up by the signed-in employee's id.
            holder.binding.setTripKey((requireActivity() as BaseActivity).getSession()?.employeeId ?: "")
            // Binds now rather than on the next frame, so a recycled row never draws its previous
            // trip.
            holder.binding.executePendingBindings()
            // The row, and its button shown to an accepted rider, open the trip.
            val open = View.OnClickListener { TripDetailsActivity.start(it.context, trip) }
            holder.itemView.setOnClickListener(open)
            holder.binding.actionButton.setOnClickListener(open)
        }
    }
}
