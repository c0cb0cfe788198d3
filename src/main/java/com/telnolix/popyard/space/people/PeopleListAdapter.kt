/*
 * Shows the rows of PeopleListManager as a RecyclerView list with four cell kinds: a login prompt,
 * native ad cells, followed-people cells and ranked-people cells. The manager's tabIndex and
 * TabMeManager.isLogin together decide both the row count and each row's view type. getItemCount
 * and getItemViewType must therefore apply the same rule: on tab 0 while logged out, the list is
 * exactly one login prompt. Person cells are inflated through data binding, and their holders read
 * the binding back from the root view. Tapping a cell opens the post detail, tapping its avatar
 * opens the user's portal, and the prompt opens a login dialog whose callback refreshes the
 * fragment header.
 */
package com.telnolix.popyard.space.people

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeListCellVHPeople
import com.telnolix.popyard.space.common.MyImage
import com.telnolix.popyard.space.databinding.CellListPeopleFollowBinding
import com.telnolix.popyard.space.databinding.CellListPeopleRankBinding
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.post.PostDetailActivity
import com.telnolix.popyard.space.vendors.GlideApp

class PeopleListAdapter(private val fg: PeopleListFragment, private val manager: PeopleListManager, private val mystamp: String)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; the ad code 10 differs from 0 to 2, so the branches in onCreateViewHolder
     * never overlap.
     */
    private var viewType_adMobNative = 10
    private var viewType_people_follow = 0
    private val viewType_people_rank = 1
    private val viewType_tipLogin = 2


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        //tip login.
        if (viewType == viewType_tipLogin) {
            val v = inflater.inflate(R.layout.cell_tip_login, parent, false)
            return TipLoginViewHolder(v)
        }
        if (viewType == viewType_adMobNative) {
            return AdMobNativeListCellVHPeople.createAdMobNativeViewHolder(inflater, parent)
        }

        //display followed people.
        if (viewType == viewType_people_follow) {
            val binding = DataBindingUtil.inflate<CellListPeopleFollowBinding>(inflater, R.layout.cell_list_people_follow, parent, false)
            return PeopleFollowViewHolder(binding.root)
        }

        //display people rank.
        val binding = DataBindingUtil.inflate<CellListPeopleRankBinding>(inflater, R.layout.cell_list_people_rank, parent, false)
        return PeopleRankViewHolder(binding.root)
    }



    override fun getItemCount(): Int {
        // Logged out on tab 0 gives a single row, matching the one prompt returned by
        // getItemViewType, whatever the manager holds.
        if (manager.tabIndex == 0 && !TabMeManager.isLogin) {
            return 1
        }

        return manager.getRowCount()
    }



    override fun getItemViewType(position: Int): Int {
        if (manager.tabIndex == 0 && !TabMeManager.isLogin) {
            return viewType_tipLogin
        }

        // Ad items win over the tab rule: an item typed "admobNative" gets the ad cell on any tab.
        // Otherwise tab 0 gives follow cells and every other tab gives rank cells.
        val item = manager.getItemAt(position)
        if (item.type == "admobNative") {
            return viewType_adMobNative
        }

        if (manager.tabIndex == 0) {
            return viewType_people_follow
        }else{
            return viewType_people_rank
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders bind without reading a people item.
        if (holder is AdMobNativeListCellVHPeople) {
            holder.bindUI()
            return
        }

        val item = manager.getItemAt(position)
        // A holder takes the item only when its type matches the cell ("followed" or "ranked"). On
        // a mismatch nothing is rebound, so the holder keeps the person and views from its
        // previous bind.
        if (holder is PeopleFollowViewHolder) {
            if (item.type == "followed") {
                holder.people = item
                holder.bindUI()
            }
            return
        }
        if (holder is PeopleRankViewHolder) {
            if (item.type == "ranked") {
                holder.people = item
                holder.bindUI()
            }
        }
    }



    /**
     * Packs the item's post URL, language, site and id into the extras for PostDetailActivity,
     * with "from" set to "people".
     */
    fun go2Post(context: Context, peopleItem: PeopleItem) {
        val argsBundle = bundleOf(
                "from" to "people",
                "url" to peopleItem.postURL,
                "lan" to peopleItem.postLanguage,
                "serverId" to peopleItem.postSite,
                "id" to peopleItem.postID)

        PostDetailActivity.start(context, argsBundle)
    }





    /**
     * Holder for tab 0 cells. The listeners are set once but read the people field at click time,
     * so they act on the item bound last. If no binding is found on the root view, bindUI does
     * nothing and the avatar gets no listener.
     */
    internal inner class PeopleFollowViewHolder : RecyclerView.ViewHolder {
        var binding: CellListPeopleFollowBinding? = null
        var people: PeopleItem = PeopleItem()

        constructor(itemView: View) : super(itemView) {
            binding = DataBindingUtil.getBinding<CellListPeopleFollowBinding>(itemView)

            itemView.setOnClickListener { v -> go2Post(itemView.context, people) }

            if (binding != null) {
                binding!!.ivAvatar.setOnClickListener { v -> people.userItem.go2Portal(itemView.context) }
            }

        }




        fun bindUI() {
            if (binding == null) return

            binding!!.tvName.setText(people.userItem.userName)
            binding!!.tvTitle.setText(people.postSubject)
            binding!!.tvAbstract.setText(people.postAbstract)

            if (people.userItem.dirty) {
                binding!!.ivDirty.setVisibility(View.VISIBLE)
            } else {
                binding!!.ivDirty.setVisibility(View.INVISIBLE)
            }

            // Appends the adapter's stamp to the avatar URL, so Glide treats it as a new image
            // whenever a different stamp is given to the adapter.
            val avatar = people.userItem.avatarUrl + "&stmp=" + mystamp
            GlideApp.with(itemView).load(avatar).placeholder(R.drawable.picture).into(binding!!.ivAvatar)

            // An empty postPictures string hides the container with GONE, so it takes no space;
            // otherwise captainShowPictures fills it.
            if (people.postPictures.length > 0) {
                MyImage.captainShowPictures(people.postPictures, binding!!.tlContainer)
                binding!!.tlContainer.setVisibility(View.VISIBLE)
            } else {
                binding!!.tlContainer.setVisibility(View.GONE)
            }
        }

    }




    /**
     * Holder for every tab other than 0. It uses the same click wiring as the follow holder, but
     * shows no dirty marker and leaves the container's visibility to MyImage.showPictures.
     */
    internal inner class PeopleRankViewHolder : RecyclerView.ViewHolder {
        private var binding: CellListPeopleRankBinding? = null
        var people: PeopleItem

        constructor(itemView: View) : super(itemView) {
            people = PeopleItem()
            binding = DataBindingUtil.getBinding<CellListPeopleRankBinding>(itemView)

            itemView.setOnClickListener { v -> go2Post(itemView.context, people) }

            if (binding != null) {
                binding!!.ivAvatar.setOnClickListener { v -> people.userItem.go2Portal(itemView.context) }
            }

        }




        fun bindUI() {
            if (binding == null) return

            binding!!.tvName.setText(people.userItem.userName)

            val avatar = people.userItem.avatarUrl + "&stmp=" + mystamp
            GlideApp.with(itemView).load(avatar).placeholder(R.drawable.picture).into(binding!!.ivAvatar)

            binding!!.tvTitle.setText(people.postSubject)
            binding!!.tvAbstract.setText(people.postAbstract)

            // Called even when postPictures is empty; this method never sets the container's
            // visibility itself.
            MyImage.showPictures(people.postPictures, binding!!.tlContainer)
        }

    }





    /**
     * Holder for the logged-out prompt; the whole cell is the click target.
     */
    internal inner class TipLoginViewHolder : RecyclerView.ViewHolder {

        constructor(itemView: View) : super(itemView) {
            itemView.setOnClickListener(View.OnClickListener { popupLogin() })
        }



        private fun popupLogin() {
            // Shows the dialog with a fade transition on the host activity's fragment manager
            // under the tag "df". requireActivity throws if the fragment is not attached.
            LoginDialogFragment { loginCallBack() }.show(fg.requireActivity().supportFragmentManager.beginTransaction().apply { setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE) }, "df")
        }



        internal fun loginCallBack() {
            // Only the fragment header is asked to refresh; this adapter sends no change notice
            // for its own rows.
            fg.refreshHeader()
        }

    }



    companion object {
        const val TAG = "PeopleListAdapter";
    }


}
