/*
 * Lists a month's pending or completed interventions, chosen by the interventionType argument, and
 * loads more pages when the adapter asks. All setup happens in onCreate: the binding is inflated
 * there through its lazy property, the adapter and the LiveData observer are created, and the
 * first request is sent, so onCreateView only returns that root. Each emission picks the matching
 * half of the response, keeps it in data, and either fills the list or shows the empty card. The
 * adapter's onPageRequested reads data.nextPageUrl to request the next page, and a tapped row
 * opens ActivityInterventionNew with its id and the month.
 */
package com.telrilor.library.ui.roaddata.intervention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrilor.library.adapters.roaddata.telematics.AdapterIntervention
import com.telrilor.library.adapters.roaddata.telematics.CommonClickListener
import com.telrilor.library.databinding.FragmentMonthlyInterventionBinding
import com.telrilor.library.model.response.roaddata.InterventionsData
import com.telrilor.library.model.response.roaddata.PendingInterventionsData
import com.telrilor.library.viewModel.InterventionViewModel

class FragmentMonthlyIntervention : Fragment() {

    /**
     * Scoped to this fragment, not the activity, so each list pages on its own; it takes the month
     * from the activity's view model. Built lazily on first use, which needs an attached activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(InterventionViewModel::class.java)
            .also { it.month = ViewModelProvider(requireActivity())[InterventionViewModel::class.java].month }
    }

    private val binding by lazy {
        FragmentMonthlyInterventionBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Any value other than interventionPending, including this default, selects completed
     * interventions.
     */
    private var interventionType: String = ""

    companion object {
        /**
         * Stores the type under the key that onCreate reads back.
         */
        fun newInstance(interventionType: String): FragmentMonthlyIntervention {
            return FragmentMonthlyIntervention().also {
                it.arguments = Bundle().apply {
                    putString("interventionType", interventionType)
                }
            }
        }
    }

    /**
     * Holds the latest pending or completed page object from the observer, and paging reads its
     * nextPageUrl.
     */
    private lateinit var data: PendingInterventionsData
    private lateinit var adapterIntervention: AdapterIntervention
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            interventionType = it.getString("interventionType")!!
        }
        initData()
        initUI()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getMonthlyInterventionsData()
    }

    fun initData() {
        adapterIntervention =
            AdapterIntervention(
                requireContext(),
                ArrayList(),
                object : CommonClickListener<InterventionsData> {
                    override fun onItemClicked(data: InterventionsData) {
                        ActivityInterventionNew.start(
                            requireContext(),
                            data.itId,
                            viewModel.month
                        )
                    }
                },
                onPageRequested = {
                    if (!data.nextPageUrl.isNullOrEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                        // Takes the text after the first page= as the page number, so it must be a
                        // bare integer; for example, a nextPageUrl ending in ?page=3 yields "3"
                        // and requests page 3.
                        viewModel.getMonthlyInterventionsData(data.nextPageUrl!!.split("page=")[1].toInt())
                    }
                })

        // Bound to the fragment's own lifecycle rather than a view lifecycle, because it is
        // registered in onCreate before any view exists.
        viewModel.interventionLiveData.observe(this) { t ->
            binding.progressBar.visibility = View.GONE

            data = if (interventionType == "interventionPending") {
                t.pendingInterventionsData!!
            } else {
                t.completedInterventionsData!!
            }
            val list = if (interventionType == "interventionPending") {
                t.pendingInterventionsData?.data
            } else {
                t.completedInterventionsData?.data
            }

            // An empty list shows cvNoIntervention and leaves the adapter untouched.
            if (list!!.size > 0) {
                binding.rvInterventions.visibility = View.VISIBLE
                binding.cvNoIntervention.visibility = View.GONE
                adapterIntervention.updateList(list)
            } else {
                binding.rvInterventions.visibility = View.GONE
                binding.cvNoIntervention.visibility = View.VISIBLE
            }

        }
    }

    private fun initUI() {
        binding.rvInterventions.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvInterventions.adapter = adapterIntervention
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view already inflated in onCreate without a parent, so container is not
        // used.
        return binding.root
    }

}
