/*
 * Lets the user edit a working copy of their portal settings: avatar, slogan, header color and
 * four post filters. onActivityCreated fills the views from the working setting and then attaches
 * listeners that write each choice back into it as strings. Saving compares the working setting
 * with MyPortalListData.setting and sends an update only when they differ, while a picked avatar
 * is compressed and uploaded at once. Both requests report through one fetchResult stream, and
 * successHandler tells them apart by the "object_name" key, copying confirmed values back into
 * MyPortalListData.setting.
 */
package com.telnolix.popyard.space.myard.portal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.FragmentPortalSettingsBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.vendors.GlideApp
import java.io.ByteArrayOutputStream

private const val TAG = "PortalSettingsFragment"

class MyPortalSettingsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MyPortalSettingsFragment()
    }

    private lateinit var binding: FragmentPortalSettingsBinding
    /**
     * Built during field initialization with this fragment, so it can act on the permission and
     * activity results forwarded to it further down.
     */
    private val imagePicker = ImagePicker(this)
    /**
     * Holds the last image returned by the picker until saveAvatar encodes and uploads it; it
     * stays null until a pick succeeds.
     */
    private var selectedImage: Bitmap? = null
    var setting:MyPortalSetting = MyPortalSetting()
    /**
     * Scoped to this fragment, so the avatar upload and the settings update share one instance and
     * one fetchResult stream.
     */
    private val viewModel: MyPortalListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(MyPortalListViewModel::class.java)
    }

    init {
        // Work on a copy so unsaved edits can be compared against the stored setting
        setting.doCopy(MyPortalListData.setting)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is lateinit and assigned only here, so every method that touches views must
        // run after onCreateView.
        binding = FragmentPortalSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are filled and listeners attached before the observer is registered; both steps
        // need the binding and requireContext, which are available by this callback.
        setupUI()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the title is applied again whenever this
        // fragment returns to the front.
        requireActivity().title = getString(R.string.portal_setting)
    }

    /**
     * Fills every view from the working setting and only then installs the listeners, so the
     * initial values come from the setting rather than from listener defaults.
     */
    private fun setupUI() {

        /*---------Image--------*/
        if (setting.avatarBit == 1){
            // An avatarBit of 1 loads the stored avatar URL through Glide; any other value shows
            // the placeholder drawable.
            val temp = setting.avatarURL
            GlideApp.with(this)
                .load(temp)
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar_placeholder)
        }

        /*---------TextField--------*/
        if (setting.slogan != ""){
            // The slogan field is set only for a non-empty slogan, otherwise it keeps its layout
            // default.
            binding.sloganTextField.setText(setting.slogan)
        }

        /*---------BackgroundColor--------*/
        val color = setting.backgroundColor.toInt()
        // backgroundColor is stored as a numeric string index, for example "2" becomes index 2;
        // toInt throws NumberFormatException for a non-numeric value such as an empty string.
        setupColor(color)

        /*---------Spinner--------*/
        setupSpinners()

        setupListeners()
    }

    /**
     * Resolves the index through HelpUtils.getColor into a color string for Color.parseColor and
     * paints the headline. The slogan text is reset to white first, so leaving index 2 (the only
     * case that turns it red) restores white. An index outside 0 to 6 checks the orange button,
     * while the headline still uses whatever HelpUtils returns for that index.
     */
    private fun setupColor(colorIndex: Int) {
        val color = HelpUtils.getColor(colorIndex)
        binding.headLine.setBackgroundColor(Color.parseColor(color))
        binding.sloganTextField.setTextColor(Color.WHITE)
        when(colorIndex){
            0 -> {
                binding.colorBtnRed.isChecked = true
            }
            1 -> {
                binding.colorBtnOrange.isChecked = true
            }
            2 -> {
                binding.sloganTextField.setTextColor(Color.RED)
                binding.colorBtnYellow.isChecked = true
            }
            3 -> {
                binding.colorBtnGreen.isChecked = true
            }
            4 -> {
                binding.colorBtnBlack.isChecked = true
            }
            5 -> {
                binding.colorBtnBlue.isChecked = true
            }
            6 -> {
                binding.colorBtnPurple.isChecked = true
            }
            else -> {
                binding.colorBtnOrange.isChecked = true
            }
        }
    }

    /**
     * Each color button stores its index as a string and then repaints with the same index, which
     * keeps the stored value and the shown color in step; the indexes must match the cases in
     * setupColor.
     */
    private fun setupListeners() {
        binding.colorBtnRed.setOnClickListener {
            setting.backgroundColor = "0"
            setupColor(0)
        }
        binding.colorBtnOrange.setOnClickListener {
            setting.backgroundColor = "1"
            setupColor(1)
        }
        binding.colorBtnYellow.setOnClickListener {
            setting.backgroundColor = "2"
            setupColor(2)
        }
        binding.colorBtnGreen.setOnClickListener {
            setting.backgroundColor = "3"
            setupColor(3)
        }
        binding.colorBtnBlack.setOnClickListener {
            setting.backgroundColor = "4"
            setupColor(4)
        }
        binding.colorBtnBlue.setOnClickListener {
            setting.backgroundColor = "5"
            setupColor(5)
        }
        binding.colorBtnPurple.setOnClickListener {
            setting.backgroundColor = "6"
            setupColor(6)
        }

        binding.ivAvatar.setOnClickListener {
            selectAvatar()
        }

        // Position 0 stores "1" and any other position "0", the inverse of setupSpinners, which
        // selects 0 only for "1". A stored value such as "" therefore shows as position 1 and is
        // written back as "0" once the spinner reports its selection.
        binding.nameFilter.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0){
                    setting.filterReg = "1"
                } else {
                    setting.filterReg = "0"
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Same mapping as the name filter, applied to filterRoot.
        binding.typeFilter.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0){
                    setting.filterRoot = "1"
                } else {
                    setting.filterRoot = "0"
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        binding.languageFilter.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner order follows the UI language, so position 0 is always the UI's own
                // language. In "cn" mode position 0 means "cn"; otherwise it means "en". Position 1
                // maps to the other language, and position 2 to all languages.
                if (position == 2) {
                    setting.filterLan = "all"
                } else if (  PopYardManager.language == "cn") {
                    if (position == 0) {
                        setting.filterLan = "cn"
                    } else {
                        setting.filterLan = "en"
                    }
                } else {
                    if (position == 0) {
                        setting.filterLan = "en"
                    } else {
                        setting.filterLan = "cn"
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        binding.dateFilter.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions map to day counts in the order of getDateFilterList; the last entry,
                // position 4, stores "0".
                when(position){
                    0 -> setting.filterDays = "3"
                    1 -> setting.filterDays = "7"
                    2 -> setting.filterDays = "30"
                    3 -> setting.filterDays = "90"
                    4 -> setting.filterDays = "0"
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        // Saving only runs the comparison in updateSetting, so no request is sent when nothing
        // changed.
        binding.saveButton.setOnClickListener {
            updateSetting()
        }
    }

    private fun selectAvatar() {
        // The picker opens only when askPermissions returns true; permission results are forwarded
        // to imagePicker in onRequestPermissionsResult.
        if (imagePicker.askPermissions()) {
            imagePicker.pickImage()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imagePicker.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // imagePicker decides whether the result belongs to it; null means nothing is uploaded and
        // the avatar view is left unchanged.
        val result = imagePicker.onActivityResult(requestCode, resultCode, data)
        if (result != null) {
            selectedImage = result
            // While the upload runs, the avatar shows dog_running_small and starts it if it is an
            // AnimationDrawable; it is replaced only when "avatar_done" brings a non-empty URL.
            binding.ivAvatar.setImageResource(R.drawable.dog_running_small)
            val animation = binding.ivAvatar.drawable as? AnimationDrawable
            animation?.start()
            saveAvatar()
        }
    }

    /**
     * Encodes the picked bitmap as a JPEG at quality 100 into memory and passes the bytes to
     * uploadPortalAvatar; the null guard makes a call without a pick do nothing.
     */
    private fun saveAvatar(){
        if (selectedImage == null){
            return
        }
        val outStream = ByteArrayOutputStream()
        selectedImage!!.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
        viewModel.uploadPortalAvatar(outStream.toByteArray())
    }

    private fun updateSetting(){
        // The slogan has no listener, so it must be copied here before the comparison, or a
        // slogan-only edit would be reported as nothing changed.
        setting.slogan = binding.sloganTextField.text.toString()
        // Relies on MyPortalSetting's equals against the stored setting; when they are equal the
        // user gets a note and no request is made.
        if (setting == MyPortalListData.setting){
            MyMessage.captainShowNote(requireContext(), getString(R.string.portal_setting_nothing_changed), "Error")
            return
        }
        viewModel.updateSetting(setting)
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner ties delivery to this fragment's view; LOADING and any
        // other status do nothing, and ERROR shows the result's message.
        viewModel.fetchResult.observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    successHandler(result.dict)
                }
                Status.ERROR -> {
                    MyMessage.captainShowNote(requireContext(), result.message, "Error")
                }
                Status.LOADING -> {

                }
                else -> {}
            }
        })
    }

    private fun successHandler(dict:Map<String, String>){
        // Chooses the reaction by the "object_name" entry; a missing or unknown value is ignored.
        val objectName = dict["object_name"]
        when(objectName){
            "update_done" -> {
                binding.saveButton.revertAnimation()
                // Copies the saved working setting into MyPortalListData.setting, so the next save
                // compares against the values this update confirmed.
                MyPortalListData.setting.doCopy(setting)
                MyMessage.captainShowNote(requireContext(), getString(R.string.portal_setting_update_done), "Done")
            }
            "avatar_done" -> {
                // A missing or empty avatarURL leaves the running animation in place. A non-empty
                // one is written to both copies, so the avatar URL never makes the working and
                // stored settings differ at save time.
                setting.avatarURL = dict.getOrDefault("avatarURL", "")
                if (setting.avatarURL != ""){
                    MyPortalListData.setting.avatarURL = setting.avatarURL
                    GlideApp.with(this)
                        .load(setting.avatarURL)
                        .into(binding.ivAvatar)
                }
            }
            "message" -> {
                // A "message" result without a "message" entry returns without showing anything,
                // and the same applies to "warning" below.
                val msg = dict["message"] ?: return
                MyMessage.captainShowNote(requireContext(), msg, "Info")
            }
            "warning" -> {
                val msg = dict["warning"] ?: return
                MyMessage.captainShowNote(requireContext(), msg, "Error")
            }
        }
    }

    /**
     * Builds each spinner from a language-dependent label list and selects the position that the
     * matching listener maps back to the stored value, so an untouched spinner round-trips its
     * setting.
     */
    private fun setupSpinners() {
        /*---------nameReg--------*/
        val nameFilterAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, getNameFilterList())
        nameFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.nameFilter.adapter = nameFilterAdapter
        if (setting.filterReg == "1"){
            binding.nameFilter.setSelection(0)
        } else {
            binding.nameFilter.setSelection(1)
        }

        /*---------typeReg--------*/
        val typeFilterAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, getTypeFilterList())
        typeFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.typeFilter.adapter = typeFilterAdapter
        if (setting.filterRoot == "1"){
            binding.typeFilter.setSelection(0)
        } else {
            binding.typeFilter.setSelection(1)
        }

        /*---------languageReg--------*/
        val languageFilterAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, getLanguageFilterList())
        languageFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.languageFilter.adapter = languageFilterAdapter
        // Example with an "en" UI and filterLan "cn": it is not "all" and not "en", so position 1
        // is selected. Any value other than "all" or the UI's own language also lands on position
        // 1.
        if (setting.filterLan == "all") {
            binding.languageFilter.setSelection(2)
        } else if (  PopYardManager.language == "cn") {
            if (setting.filterLan == "cn") {
                binding.languageFilter.setSelection(0)
            } else {
                binding.languageFilter.setSelection(1)
            }
        } else {
            if (setting.filterLan == "en") {
                binding.languageFilter.setSelection(0)
            } else {
                binding.languageFilter.setSelection(1)
            }
        }

        /*---------dateReg--------*/
        val dateFilterAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, getDateFilterList())
        dateFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dateFilter.adapter = dateFilterAdapter
        // Values other than 3, 7, 30, 90 and 0 leave the spinner on its default selection, and a
        // non-numeric filterDays throws NumberFormatException.
        when(setting.filterDays.toInt()){
            3 -> binding.dateFilter.setSelection(0)
            7 -> binding.dateFilter.setSelection(1)
            30 -> binding.dateFilter.setSelection(2)
            90 -> binding.dateFilter.setSelection(3)
            0 -> binding.dateFilter.setSelection(4)
        }
    }

    /**
     * Entry order in these lists is what the listeners and setupSpinners decode by position, so
     * reordering labels means changing both mappings.
     */
    private fun getNameFilterList(): Array<String> {
        return if (PopYardManager.language == "cn") {
            arrayOf("只显示以注册笔名发表的帖子", "显示发布过的所有帖子")
        } else {
            arrayOf("Only the posts under your registered name", "All Posts")
        }
    }
    private fun getTypeFilterList(): Array<String> {
        return if (PopYardManager.language == "cn") {
            arrayOf("只显示开体帖", "显示发布过的所有帖子")
        } else {
            arrayOf("Only the posts which created topics", "All Posts")
        }
    }
    /**
     * The first entry is always in the UI's own language, which is the ordering the language
     * listener relies on.
     */
    private fun getLanguageFilterList(): Array<String> {
        return if (PopYardManager.language == "cn") {
            arrayOf("只显示中文帖子","English posts only", "所有语种的帖子")
        } else {
            arrayOf( "English posts only", "只显示中文帖子","All")
        }
    }
    private fun getDateFilterList(): Array<String> {
        return if (PopYardManager.language == "cn") {
            arrayOf("最近3天", "最近1周（7天）","最近1月（30天）","最近3月（90天）", "所有")
        } else {
            arrayOf("Last 3 days", "Last 1 week (7 days)", "Last 1 month (30 days)","Last 3 month (90 days)", "All")
        }
    }

}
