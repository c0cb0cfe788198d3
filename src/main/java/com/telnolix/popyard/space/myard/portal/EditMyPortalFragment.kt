/*
 * Lets the user edit the title and abstract of one portal item and send them through
 * MyPortalListViewModel. The item is chosen by the "position" and "portalId" arguments, and its
 * current text is read from MyPortalListData at that position. The view model's fetchResult drives
 * the button animation and the messages shown. On a "mypost_update" reply, the shared
 * MyPortalListData entry is overwritten and flagged for reload, and navigation pops back to
 * myportalFragment.
 */
package com.telnolix.popyard.space.myard.portal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.databinding.FragmentMyportalEditBinding
import com.telnolix.popyard.space.model.Status

class EditMyPortalFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = EditMyPortalFragment()
        const val TAG = "EditMyPortalFragment"
    }
    private lateinit var binding: FragmentMyportalEditBinding
    /**
     * NewInstanceFactory builds the view model with its no-argument constructor; it is scoped to
     * this fragment and created on first use in setupObserver.
     */
    private val viewModel by lazy{ ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MyPortalListViewModel::class.java)}

    private var portalId = 0
    private var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentMyportalEditBinding.inflate(inflater, container, false)


        return binding.root
    }

    /**
     * Order matters: setupInput must fill position before setupData reads the list entry at that
     * index.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        setupInput()

        setupUI()

        setupObserver()

        setupData()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().title = getString(R.string.edit_myportal_item)
    }

    private fun setupInput(){
        // Missing arguments fall back to 0, which selects the first list entry and item id 0.
        position = requireArguments().getInt("position", 0)
        portalId = requireArguments().getInt("portalId", 0)
    }

    private fun setupUI(){
        requireActivity().title = getString(R.string.edit_myportal_item)
    }

    private fun setupData(){

        // Reads the shared list by index, so position must still point at the entry the list
        // screen passed in.
        val data = MyPortalListData.getItemAt(position)
        val title = data.title
        val abstract = data.abstract

        binding.titleTextField.setText(title)
        binding.abstractTextField.setText(abstract)
        binding.goButton.setOnClickListener {  submitItem() }


    }


    private fun setupObserver(){
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is valid whenever this handler runs.
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        successHandler(resource.dict)
                    }
                    Status.LOADING -> {
                        binding.goButton.startAnimation()
                    }
                    Status.ERROR -> {
                        MyMessage.captainShowNote(requireContext(), resource.message, "Error")
                    }
                    else -> { } }
            }
        }
    }

    private fun successHandler(dict: Map<String, String>){

        when(dict["object_name"]){
            "mypost_update" -> goBack2List(dict)
            "note" -> dict["message"]?.let { MyMessage.captainShowNote(requireContext(), it, "Info") }
            "ban" -> dict["warning"]?.let { MyMessage.captainShowNote(requireContext(), it, "Error") }
            else -> { }
        }

        // Runs after every success reply, including unknown object_name values, so the button
        // always leaves its loading animation on success.
        binding.goButton.revertAnimation()

    }

    private fun submitItem(){

        val title = binding.titleTextField.text.toString()
        val abstract = binding.abstractTextField.text.toString()

        // Only the title is checked; an empty abstract is still submitted.
        if(title.isEmpty()){
            MyMessage.captainShowNote(requireContext(), getString(R.string.title_cannot_be_empty), "Error")
        }else{
            viewModel.submitItem(position = position, itemId = portalId, title = title, abstract = abstract)
        }

    }

    private fun goBack2List(dict: Map<String, String>){

        hideKeyboard(requireActivity())
        viewModel.resetFetchResult()

        // A missing key gives the text "null" here, not "", so the check below only skips an
        // explicitly empty title.
        val title = dict["title"].toString()
        val abstract = dict["abstract"]

        if(title != ""){

            MyPortalListData.updateItemAt(pos = position, title = title, abstract = abstract)
            MyPortalListData.isNeedReload = true
            // Pops back to myportalFragment and keeps it, so the list screen resumes and can act
            // on isNeedReload.
            findNavController().popBackStack(R.id.myportalFragment, false)

        }

    }

}
