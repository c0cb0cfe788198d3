/*
 * Maps this app's 103 data-bound layouts from Android resource ids and root-view tag strings to
 * the binding classes that wrap them. A static table turns each R.layout id into a local number
 * from 1 to 103. getDataBinder reads the root view's tag, sends the call to one of three private
 * switch methods chosen by that number, checks the tag string and constructs the matching binding
 * class from the given component and view. getLayoutId runs the other way, from a tag string to an
 * R.layout id, through a hash map that is built on first use. convertBrIdToString names binding
 * variable ids from a one-entry table, and collectDependencies hands the library one further
 * mapper to consult.
 */
package com.telnolix.popyard.space;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.databinding.ActivityAboutBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityChangeEmailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityCollectBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityContactBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityCreateTopicBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityFollowBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityForumDetailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityImageCarousalBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityLoginBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMainBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMyfollowBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMymemoBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMymemoTrashBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMyportalBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMyportalTrashBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMytrashBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMytrashCollectBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityMytrashPortalBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityNewsDetailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityOriginUrlBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityPeopleDetailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityPostDetailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityProfileBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityRegisterBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityResetPasswordBindingImpl;
import com.telnolix.popyard.space.databinding.ActivitySplashScreenBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityTermsAndPolicyBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityTopicDetailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityVideoDetailBindingImpl;
import com.telnolix.popyard.space.databinding.ActivityVideoDetailBindingLandImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeGridCellNewsBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeLayoutBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeListCellDetailBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeListCellForumBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeListCellNewsBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeListCellPeopleBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeListCellVideoBindingImpl;
import com.telnolix.popyard.space.databinding.AdmobNativeVideoDetailBindingImpl;
import com.telnolix.popyard.space.databinding.CellAnchorBindingImpl;
import com.telnolix.popyard.space.databinding.CellAuthorAvatarBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailAuthorBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailImageBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailRelatedBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailRelatedLabelBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailSeparatorBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailTextBindingImpl;
import com.telnolix.popyard.space.databinding.CellDetailTitleBindingImpl;
import com.telnolix.popyard.space.databinding.CellGifBindingImpl;
import com.telnolix.popyard.space.databinding.CellGridTextImageBindingImpl;
import com.telnolix.popyard.space.databinding.CellListCollectBindingImpl;
import com.telnolix.popyard.space.databinding.CellListMemoBindingImpl;
import com.telnolix.popyard.space.databinding.CellListMyfollowBindingImpl;
import com.telnolix.popyard.space.databinding.CellListMyportalBindingImpl;
import com.telnolix.popyard.space.databinding.CellListPeopleDetailBindingImpl;
import com.telnolix.popyard.space.databinding.CellListPeopleFollowBindingImpl;
import com.telnolix.popyard.space.databinding.CellListPeopleRankBindingImpl;
import com.telnolix.popyard.space.databinding.CellListTextBindingImpl;
import com.telnolix.popyard.space.databinding.CellListTextImageBindingImpl;
import com.telnolix.popyard.space.databinding.CellListTopicItemBindingImpl;
import com.telnolix.popyard.space.databinding.CellListTrashCollectBindingImpl;
import com.telnolix.popyard.space.databinding.CellListTrashMemoBindingImpl;
import com.telnolix.popyard.space.databinding.CellListTrashPortalBindingImpl;
import com.telnolix.popyard.space.databinding.CellPlaceholderBindingImpl;
import com.telnolix.popyard.space.databinding.CellPostItemTreeBindingImpl;
import com.telnolix.popyard.space.databinding.CellSpacerBindingImpl;
import com.telnolix.popyard.space.databinding.CellVideoDetailCarouselBindingImpl;
import com.telnolix.popyard.space.databinding.CellVideoListBindingImpl;
import com.telnolix.popyard.space.databinding.CellViewpagerImageBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentChangeEmailStep1BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentChangeEmailStep2BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentChangePasswordStep1BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentChangePasswordStep2BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentForumListBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentForumTabBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentLanguageSelectBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentLoginBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentLoginDialogBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMyardBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMycollectBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMyfollowBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMymemoBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMymemoDetailBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMymemoEditBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMyportalBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMyportalEditBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentMytrashBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentNewsGridBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentNewsListBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentNewsTabBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentPeopleListBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentPeopleTabBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentPortalSettingsBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentPostBarBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentPostBrowserBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentPostEditorBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentProfileBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentRegisterCheckBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentRegisterUserBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentResetPasswordStep1BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentResetPasswordStep2BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentResetPasswordStep3BindingImpl;
import com.telnolix.popyard.space.databinding.FragmentTabMeBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentVideoListBindingImpl;
import com.telnolix.popyard.space.databinding.FragmentVideoTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library calls these overrides with R.layout ids and with the tag found on a
 * layout's root view. Every mapping here therefore has to agree in three places: the lookup table,
 * the reverse map of tags, and the switch case that builds the binding for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense and start at 1, never 0. SparseIntArray.get returns 0 for a key it does
   * not hold, and both getDataBinder overloads treat a result that is not above 0 as a layout this
   * mapper does not bind. The numeric order also decides which switch method serves each layout: 1
   * to 50 go to the first, 51 to 100 to the second, and 101 and up to the third.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYCONTACT = 4;

  private static final int LAYOUT_ACTIVITYCREATETOPIC = 5;

  private static final int LAYOUT_ACTIVITYFOLLOW = 6;

  private static final int LAYOUT_ACTIVITYFORUMDETAIL = 7;

  private static final int LAYOUT_ACTIVITYIMAGECAROUSAL = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMYFOLLOW = 11;

  private static final int LAYOUT_ACTIVITYMYMEMO = 12;

  private static final int LAYOUT_ACTIVITYMYMEMOTRASH = 13;

  private static final int LAYOUT_ACTIVITYMYPORTAL = 14;

  private static final int LAYOUT_ACTIVITYMYPORTALTRASH = 15;

  private static final int LAYOUT_ACTIVITYMYTRASH = 16;

  private static final int LAYOUT_ACTIVITYMYTRASHCOLLECT = 17;

  private static final int LAYOUT_ACTIVITYMYTRASHPORTAL = 18;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 19;

  private static final int LAYOUT_ACTIVITYORIGINURL = 20;

  private static final int LAYOUT_ACTIVITYPEOPLEDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 22;

  private static final int LAYOUT_ACTIVITYPROFILE = 23;

  private static final int LAYOUT_ACTIVITYREGISTER = 24;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 26;

  private static final int LAYOUT_ACTIVITYTERMSANDPOLICY = 27;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 28;

  /**
   * Number 29 stands for one resource that exists in two folders, a default one and a landscape
   * one. The switch tells the two apart only by the root view's tag, so this single local id can
   * yield either of two binding classes.
   */
  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 29;

  /**
   * Ids 30 to 37 cover the native ad layouts. Each number matters only through the lookup table
   * entry and the switch case that name it. Renumbering one means changing both places and keeping
   * the split of 50 ids per switch method in step.
   */
  private static final int LAYOUT_ADMOBNATIVEGRIDCELLNEWS = 30;

  private static final int LAYOUT_ADMOBNATIVELAYOUT = 31;

  private static final int LAYOUT_ADMOBNATIVELISTCELLDETAIL = 32;

  private static final int LAYOUT_ADMOBNATIVELISTCELLFORUM = 33;

  private static final int LAYOUT_ADMOBNATIVELISTCELLNEWS = 34;

  private static final int LAYOUT_ADMOBNATIVELISTCELLPEOPLE = 35;

  private static final int LAYOUT_ADMOBNATIVELISTCELLVIDEO = 36;

  private static final int LAYOUT_ADMOBNATIVEVIDEODETAIL = 37;

  /**
   * Ids 38 to 67 cover the cell layouts. Of these, ids 38 to 50 are served by the first switch
   * method and ids 51 to 67 by the second, because the groups are cut at fixed multiples of 50 and
   * not at the boundaries between kinds of layout.
   */
  private static final int LAYOUT_CELLANCHOR = 38;

  private static final int LAYOUT_CELLAUTHORAVATAR = 39;

  private static final int LAYOUT_CELLDETAILAUTHOR = 40;

  private static final int LAYOUT_CELLDETAILIMAGE = 41;

  private static final int LAYOUT_CELLDETAILRELATED = 42;

  private static final int LAYOUT_CELLDETAILRELATEDLABEL = 43;

  private static final int LAYOUT_CELLDETAILSEPARATOR = 44;

  private static final int LAYOUT_CELLDETAILTEXT = 45;

  private static final int LAYOUT_CELLDETAILTITLE = 46;

  private static final int LAYOUT_CELLGIF = 47;

  private static final int LAYOUT_CELLGRIDTEXTIMAGE = 48;

  private static final int LAYOUT_CELLLISTCOLLECT = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Inserting a
   * new id anywhere before this one would push cell_list_memo to 51 and into the second method,
   * which would then have to hold its case.
   */
  private static final int LAYOUT_CELLLISTMEMO = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so its case lives in internalGetViewDataBinding1
   * and not in the first switch.
   */
  private static final int LAYOUT_CELLLISTMYFOLLOW = 51;

  private static final int LAYOUT_CELLLISTMYPORTAL = 52;

  private static final int LAYOUT_CELLLISTPEOPLEDETAIL = 53;

  private static final int LAYOUT_CELLLISTPEOPLEFOLLOW = 54;

  private static final int LAYOUT_CELLLISTPEOPLERANK = 55;

  private static final int LAYOUT_CELLLISTTEXT = 56;

  private static final int LAYOUT_CELLLISTTEXTIMAGE = 57;

  private static final int LAYOUT_CELLLISTTOPICITEM = 58;

  private static final int LAYOUT_CELLLISTTRASHCOLLECT = 59;

  private static final int LAYOUT_CELLLISTTRASHMEMO = 60;

  private static final int LAYOUT_CELLLISTTRASHPORTAL = 61;

  private static final int LAYOUT_CELLPLACEHOLDER = 62;

  private static final int LAYOUT_CELLPOSTITEMTREE = 63;

  private static final int LAYOUT_CELLSPACER = 64;

  private static final int LAYOUT_CELLVIDEODETAILCAROUSEL = 65;

  private static final int LAYOUT_CELLVIDEOLIST = 66;

  private static final int LAYOUT_CELLVIEWPAGERIMAGE = 67;

  /**
   * Fragment layouts take ids 68 to 103. Each step1, step2 or step3 layout is a separate resource
   * with its own id and its own binding class, not a variant of another.
   */
  private static final int LAYOUT_FRAGMENTCHANGEEMAILSTEP1 = 68;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILSTEP2 = 69;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDSTEP1 = 70;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDSTEP2 = 71;

  private static final int LAYOUT_FRAGMENTFORUMLIST = 72;

  private static final int LAYOUT_FRAGMENTFORUMTAB = 73;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECT = 74;

  private static final int LAYOUT_FRAGMENTLOGIN = 75;

  private static final int LAYOUT_FRAGMENTLOGINDIALOG = 76;

  private static final int LAYOUT_FRAGMENTMYARD = 77;

  private static final int LAYOUT_FRAGMENTMYCOLLECT = 78;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 79;

  private static final int LAYOUT_FRAGMENTMYMEMO = 80;

  private static final int LAYOUT_FRAGMENTMYMEMODETAIL = 81;

  private static final int LAYOUT_FRAGMENTMYMEMOEDIT = 82;

  private static final int LAYOUT_FRAGMENTMYPORTAL = 83;

  private static final int LAYOUT_FRAGMENTMYPORTALEDIT = 84;

  private static final int LAYOUT_FRAGMENTMYTRASH = 85;

  private static final int LAYOUT_FRAGMENTNEWSGRID = 86;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 87;

  private static final int LAYOUT_FRAGMENTNEWSTAB = 88;

  private static final int LAYOUT_FRAGMENTPEOPLELIST = 89;

  private static final int LAYOUT_FRAGMENTPEOPLETAB = 90;

  private static final int LAYOUT_FRAGMENTPORTALSETTINGS = 91;

  private static final int LAYOUT_FRAGMENTPOSTBAR = 92;

  private static final int LAYOUT_FRAGMENTPOSTBROWSER = 93;

  private static final int LAYOUT_FRAGMENTPOSTEDITOR = 94;

  private static final int LAYOUT_FRAGMENTPROFILE = 95;

  private static final int LAYOUT_FRAGMENTREGISTERCHECK = 96;

  private static final int LAYOUT_FRAGMENTREGISTERUSER = 97;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDSTEP1 = 98;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDSTEP2 = 99;

  /**
   * 100 is the last id in the second group, since (100 - 1) / 50 = 1. The next id, 101, gives an
   * index of 2.
   */
  private static final int LAYOUT_FRAGMENTRESETPASSWORDSTEP3 = 100;

  /**
   * 101 starts the third group, which internalGetViewDataBinding2 handles. That method holds only
   * the three highest ids.
   */
  private static final int LAYOUT_FRAGMENTTABME = 101;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 102;

  /**
   * 103 is the largest local id and equals the number of entries in INTERNAL_LAYOUT_ID_LOOKUP.
   * With it the dispatch index never exceeds 2, so the three switch methods cover every id in the
   * table.
   */
  private static final int LAYOUT_FRAGMENTVIDEOTAB = 103;

  /**
   * Maps R.layout resource ids to the local numbers above. It is sized for its 103 entries, so
   * filling it in the static block needs no growth of its backing arrays. A resource id that was
   * never put here reads back as 0, and both getDataBinder overloads answer that with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // Runs once, when the class is initialised and before any of its methods can run, so every
    // lookup sees the full table. Each R.layout id must appear once. A second put with an existing
    // key would replace the earlier local id, and the first layout would then lose its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_create_topic, LAYOUT_ACTIVITYCREATETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_forum_detail, LAYOUT_ACTIVITYFORUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_image_carousal, LAYOUT_ACTIVITYIMAGECAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_myfollow, LAYOUT_ACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_mymemo, LAYOUT_ACTIVITYMYMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_mymemo_trash, LAYOUT_ACTIVITYMYMEMOTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_myportal, LAYOUT_ACTIVITYMYPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_myportal_trash, LAYOUT_ACTIVITYMYPORTALTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_mytrash, LAYOUT_ACTIVITYMYTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_mytrash_collect, LAYOUT_ACTIVITYMYTRASHCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_mytrash_portal, LAYOUT_ACTIVITYMYTRASHPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_origin_url, LAYOUT_ACTIVITYORIGINURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_people_detail, LAYOUT_ACTIVITYPEOPLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_terms_and_policy, LAYOUT_ACTIVITYTERMSANDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    // activity_video_detail has a single resource id, even though it exists in both a default and
    // a landscape folder, so one entry serves both. Which binding class is built is decided later,
    // from the root view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_grid_cell_news, LAYOUT_ADMOBNATIVEGRIDCELLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_layout, LAYOUT_ADMOBNATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_list_cell_detail, LAYOUT_ADMOBNATIVELISTCELLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_list_cell_forum, LAYOUT_ADMOBNATIVELISTCELLFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_list_cell_news, LAYOUT_ADMOBNATIVELISTCELLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_list_cell_people, LAYOUT_ADMOBNATIVELISTCELLPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_list_cell_video, LAYOUT_ADMOBNATIVELISTCELLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.admob_native_video_detail, LAYOUT_ADMOBNATIVEVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_anchor, LAYOUT_CELLANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_author_avatar, LAYOUT_CELLAUTHORAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_author, LAYOUT_CELLDETAILAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_image, LAYOUT_CELLDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_related, LAYOUT_CELLDETAILRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_related_label, LAYOUT_CELLDETAILRELATEDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_separator, LAYOUT_CELLDETAILSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_text, LAYOUT_CELLDETAILTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_detail_title, LAYOUT_CELLDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_gif, LAYOUT_CELLGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_grid_text_image, LAYOUT_CELLGRIDTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_collect, LAYOUT_CELLLISTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_memo, LAYOUT_CELLLISTMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_myfollow, LAYOUT_CELLLISTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_myportal, LAYOUT_CELLLISTMYPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_people_detail, LAYOUT_CELLLISTPEOPLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_people_follow, LAYOUT_CELLLISTPEOPLEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_people_rank, LAYOUT_CELLLISTPEOPLERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_text, LAYOUT_CELLLISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_text_image, LAYOUT_CELLLISTTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_topic_item, LAYOUT_CELLLISTTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_trash_collect, LAYOUT_CELLLISTTRASHCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_trash_memo, LAYOUT_CELLLISTTRASHMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_list_trash_portal, LAYOUT_CELLLISTTRASHPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_placeholder, LAYOUT_CELLPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_post_item_tree, LAYOUT_CELLPOSTITEMTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_spacer, LAYOUT_CELLSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_video_detail_carousel, LAYOUT_CELLVIDEODETAILCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_video_list, LAYOUT_CELLVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.cell_viewpager_image, LAYOUT_CELLVIEWPAGERIMAGE);
    // Entries, and the local ids they carry, follow the layouts' names in alphabetical order. That
    // shared order keeps each id's group of 50 lined up with the switch method that holds its
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_change_email_step1, LAYOUT_FRAGMENTCHANGEEMAILSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_change_email_step2, LAYOUT_FRAGMENTCHANGEEMAILSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_change_password_step1, LAYOUT_FRAGMENTCHANGEPASSWORDSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_change_password_step2, LAYOUT_FRAGMENTCHANGEPASSWORDSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_forum_list, LAYOUT_FRAGMENTFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_forum_tab, LAYOUT_FRAGMENTFORUMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_language_select, LAYOUT_FRAGMENTLANGUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_login_dialog, LAYOUT_FRAGMENTLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_myard, LAYOUT_FRAGMENTMYARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_mycollect, LAYOUT_FRAGMENTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_myfollow, LAYOUT_FRAGMENTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_mymemo, LAYOUT_FRAGMENTMYMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_mymemo_detail, LAYOUT_FRAGMENTMYMEMODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_mymemo_edit, LAYOUT_FRAGMENTMYMEMOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_myportal, LAYOUT_FRAGMENTMYPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_myportal_edit, LAYOUT_FRAGMENTMYPORTALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_mytrash, LAYOUT_FRAGMENTMYTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_news_grid, LAYOUT_FRAGMENTNEWSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_news_tab, LAYOUT_FRAGMENTNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_people_list, LAYOUT_FRAGMENTPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_people_tab, LAYOUT_FRAGMENTPEOPLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_portal_settings, LAYOUT_FRAGMENTPORTALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_post_bar, LAYOUT_FRAGMENTPOSTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_post_browser, LAYOUT_FRAGMENTPOSTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_post_editor, LAYOUT_FRAGMENTPOSTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_register_check, LAYOUT_FRAGMENTREGISTERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_register_user, LAYOUT_FRAGMENTREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_reset_password_step1, LAYOUT_FRAGMENTRESETPASSWORDSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_reset_password_step2, LAYOUT_FRAGMENTRESETPASSWORDSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_reset_password_step3, LAYOUT_FRAGMENTRESETPASSWORDSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_tab_me, LAYOUT_FRAGMENTTABME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    // Last entry. A layout with no entry here gets null from getDataBinder, even if a matching
    // case exists in a switch method, because the dispatch never reaches that case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.popyard.space.R.layout.fragment_video_tab, LAYOUT_FRAGMENTVIDEOTAB);
  }

  /**
   * Overload for layouts whose root is made of several views. It returns null straight away for a
   * null or empty array. For a known layout it reads only the first view's tag and throws a
   * RuntimeException when that tag is null. Every path that passes these checks returns null, and
   * no binding object is built from the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below. Without this check an empty array would throw
    // ArrayIndexOutOfBoundsException, and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // A result of 0 means the id is not one of this app's bound layouts. In that case the tag is
    // not read at all and the method falls straight through to its return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout whose first view has no tag, the method throws a plain
      // RuntimeException. A view with any non-null tag passes, correct or not, because this
      // overload never compares the tag's value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that passes the checks above, for known and unknown layouts alike.
    // This overload therefore either returns null or throws.
    return null;
  }

  /**
   * Turns a root tag such as "layout/cell_gif_0" into the R.layout id registered for it. A null
   * tag, or a tag with no entry, gives 0. Both "layout-land/activity_video_detail_0" and
   * "layout/activity_video_detail_0" give the same id. The first call with a non-null tag loads
   * InnerLayoutIdLookup and builds its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return means a null tag never touches sKeys. A null tag therefore neither triggers
    // loading of InnerLayoutIdLookup nor causes a map lookup.
    if (tag == null) {
      return 0;
    }
    // The map value is boxed, and a missing key yields null. The ternary maps that null to 0
    // instead of auto-unboxing it, which would throw a NullPointerException. For example, the tag
    // "layout/unknown_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id. The table holds only id 0, named "_all", so for any
   * other id SparseArray.get returns null, which is passed back unchanged. The first call loads
   * InnerBrLookup and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized for and holding one new mapper from the androidx base
   * adapters library. The data binding library also consults the mappers returned here, so lookups
   * this class does not answer can be resolved by that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Serves local ids 1 to 50. For each id it compares the tag with the one exact string that
   * layout's root carries, and on a match it builds that layout's binding from the given component
   * and root view. Any other tag, including one that is not a String, throws
   * IllegalArgumentException naming the layout and the tag received. An id with no case falls
   * through to null. The tag is never null here, because the caller rejects null first.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Every case follows one pattern: the String literal sits on the left of equals. That
          // way a tag of any type is compared without a cast, and a non-String tag simply fails
          // the match instead of throwing ClassCastException.
          case  LAYOUT_ACTIVITYABOUT: {
            if ("layout/activity_about_0".equals(tag)) {
              return new ActivityAboutBindingImpl(component, view);
            }
            // Thrown rather than returning null when the tag and the local id disagree. For
            // example, a view tagged "layout/activity_main_0" passed with the R.layout id of
            // activity_about ends here, and the message shows the tag that arrived.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGEEMAIL: {
            if ("layout/activity_change_email_0".equals(tag)) {
              return new ActivityChangeEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOLLECT: {
            if ("layout/activity_collect_0".equals(tag)) {
              return new ActivityCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONTACT: {
            if ("layout/activity_contact_0".equals(tag)) {
              return new ActivityContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATETOPIC: {
            if ("layout/activity_create_topic_0".equals(tag)) {
              return new ActivityCreateTopicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFOLLOW: {
            if ("layout/activity_follow_0".equals(tag)) {
              return new ActivityFollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFORUMDETAIL: {
            if ("layout/activity_forum_detail_0".equals(tag)) {
              return new ActivityForumDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forum_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYIMAGECAROUSAL: {
            if ("layout/activity_image_carousal_0".equals(tag)) {
              return new ActivityImageCarousalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_carousal is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYFOLLOW: {
            if ("layout/activity_myfollow_0".equals(tag)) {
              return new ActivityMyfollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myfollow is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYMEMO: {
            if ("layout/activity_mymemo_0".equals(tag)) {
              return new ActivityMymemoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mymemo is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYMEMOTRASH: {
            if ("layout/activity_mymemo_trash_0".equals(tag)) {
              return new ActivityMymemoTrashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mymemo_trash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYPORTAL: {
            if ("layout/activity_myportal_0".equals(tag)) {
              return new ActivityMyportalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myportal is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYPORTALTRASH: {
            if ("layout/activity_myportal_trash_0".equals(tag)) {
              return new ActivityMyportalTrashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myportal_trash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYTRASH: {
            if ("layout/activity_mytrash_0".equals(tag)) {
              return new ActivityMytrashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mytrash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYTRASHCOLLECT: {
            if ("layout/activity_mytrash_collect_0".equals(tag)) {
              return new ActivityMytrashCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mytrash_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYTRASHPORTAL: {
            if ("layout/activity_mytrash_portal_0".equals(tag)) {
              return new ActivityMytrashPortalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mytrash_portal is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWSDETAIL: {
            if ("layout/activity_news_detail_0".equals(tag)) {
              return new ActivityNewsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORIGINURL: {
            if ("layout/activity_origin_url_0".equals(tag)) {
              return new ActivityOriginUrlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_origin_url is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPEOPLEDETAIL: {
            if ("layout/activity_people_detail_0".equals(tag)) {
              return new ActivityPeopleDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_people_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOSTDETAIL: {
            if ("layout/activity_post_detail_0".equals(tag)) {
              return new ActivityPostDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROFILE: {
            if ("layout/activity_profile_0".equals(tag)) {
              return new ActivityProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new ActivityRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPASSWORD: {
            if ("layout/activity_reset_password_0".equals(tag)) {
              return new ActivityResetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASHSCREEN: {
            if ("layout/activity_splash_screen_0".equals(tag)) {
              return new ActivitySplashScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTERMSANDPOLICY: {
            if ("layout/activity_terms_and_policy_0".equals(tag)) {
              return new ActivityTermsAndPolicyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_terms_and_policy is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTOPICDETAIL: {
            if ("layout/activity_topic_detail_0".equals(tag)) {
              return new ActivityTopicDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
          }
          // The only layout here that accepts two tags. A root from the landscape folder carries
          // "layout-land/activity_video_detail_0" and gets the Land binding class. A root from the
          // default folder carries "layout/activity_video_detail_0" and gets the plain class. Both
          // are built from the same component and view arguments.
          case  LAYOUT_ACTIVITYVIDEODETAIL: {
            // Both checks are exact string matches, so a tag can match at most one of them and
            // their order does not change the result.
            if ("layout-land/activity_video_detail_0".equals(tag)) {
              return new ActivityVideoDetailBindingLandImpl(component, view);
            }
            if ("layout/activity_video_detail_0".equals(tag)) {
              return new ActivityVideoDetailBindingImpl(component, view);
            }
            // A tag from neither folder ends here. That includes a tag belonging to another
            // layout, passed with this layout's resource id.
            throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVEGRIDCELLNEWS: {
            if ("layout/admob_native_grid_cell_news_0".equals(tag)) {
              return new AdmobNativeGridCellNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_grid_cell_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVELAYOUT: {
            if ("layout/admob_native_layout_0".equals(tag)) {
              return new AdmobNativeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVELISTCELLDETAIL: {
            if ("layout/admob_native_list_cell_detail_0".equals(tag)) {
              return new AdmobNativeListCellDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_list_cell_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVELISTCELLFORUM: {
            if ("layout/admob_native_list_cell_forum_0".equals(tag)) {
              return new AdmobNativeListCellForumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_list_cell_forum is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVELISTCELLNEWS: {
            if ("layout/admob_native_list_cell_news_0".equals(tag)) {
              return new AdmobNativeListCellNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_list_cell_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVELISTCELLPEOPLE: {
            if ("layout/admob_native_list_cell_people_0".equals(tag)) {
              return new AdmobNativeListCellPeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_list_cell_people is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVELISTCELLVIDEO: {
            if ("layout/admob_native_list_cell_video_0".equals(tag)) {
              return new AdmobNativeListCellVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_list_cell_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ADMOBNATIVEVIDEODETAIL: {
            if ("layout/admob_native_video_detail_0".equals(tag)) {
              return new AdmobNativeVideoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for admob_native_video_detail is invalid. Received: " + tag);
          }
          // From here on, the cases cover list and detail cell layouts, up to cell_list_memo. That
          // layout is the last one this method serves.
          case  LAYOUT_CELLANCHOR: {
            if ("layout/cell_anchor_0".equals(tag)) {
              return new CellAnchorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_anchor is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLAUTHORAVATAR: {
            if ("layout/cell_author_avatar_0".equals(tag)) {
              return new CellAuthorAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_author_avatar is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILAUTHOR: {
            if ("layout/cell_detail_author_0".equals(tag)) {
              return new CellDetailAuthorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_author is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILIMAGE: {
            if ("layout/cell_detail_image_0".equals(tag)) {
              return new CellDetailImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_image is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILRELATED: {
            if ("layout/cell_detail_related_0".equals(tag)) {
              return new CellDetailRelatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_related is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILRELATEDLABEL: {
            if ("layout/cell_detail_related_label_0".equals(tag)) {
              return new CellDetailRelatedLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_related_label is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILSEPARATOR: {
            if ("layout/cell_detail_separator_0".equals(tag)) {
              return new CellDetailSeparatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_separator is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILTEXT: {
            if ("layout/cell_detail_text_0".equals(tag)) {
              return new CellDetailTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_text is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLDETAILTITLE: {
            if ("layout/cell_detail_title_0".equals(tag)) {
              return new CellDetailTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_detail_title is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLGIF: {
            if ("layout/cell_gif_0".equals(tag)) {
              return new CellGifBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_gif is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLGRIDTEXTIMAGE: {
            if ("layout/cell_grid_text_image_0".equals(tag)) {
              return new CellGridTextImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_grid_text_image is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTCOLLECT: {
            if ("layout/cell_list_collect_0".equals(tag)) {
              return new CellListCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_collect is invalid. Received: " + tag);
          }
          // Local id 50 is the highest this switch handles. cell_list_myfollow, with id 51, has
          // its case in internalGetViewDataBinding1 instead.
          case  LAYOUT_CELLLISTMEMO: {
            if ("layout/cell_list_memo_0".equals(tag)) {
              return new CellListMemoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_memo is invalid. Received: " + tag);
          }
    }
    // Reached only for an id with no case above. Given the dispatch in getDataBinder, no id from
    // the lookup table gets here, since every id from 1 to 50 has a case in this switch.
    return null;
  }

  /**
   * Same pattern as the first switch, for local ids 51 to 100: cell_list_myfollow through
   * fragment_reset_password_step3. Each case accepts one tag only. A root tagged from any other
   * folder for these layouts therefore throws IllegalArgumentException here instead of getting a
   * binding.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // First case in this method. Id 51 was sent here because (51 - 1) / 50 = 1.
          case  LAYOUT_CELLLISTMYFOLLOW: {
            if ("layout/cell_list_myfollow_0".equals(tag)) {
              return new CellListMyfollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_myfollow is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTMYPORTAL: {
            if ("layout/cell_list_myportal_0".equals(tag)) {
              return new CellListMyportalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_myportal is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTPEOPLEDETAIL: {
            if ("layout/cell_list_people_detail_0".equals(tag)) {
              return new CellListPeopleDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_people_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTPEOPLEFOLLOW: {
            if ("layout/cell_list_people_follow_0".equals(tag)) {
              return new CellListPeopleFollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_people_follow is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTPEOPLERANK: {
            if ("layout/cell_list_people_rank_0".equals(tag)) {
              return new CellListPeopleRankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_people_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTTEXT: {
            if ("layout/cell_list_text_0".equals(tag)) {
              return new CellListTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_text is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTTEXTIMAGE: {
            if ("layout/cell_list_text_image_0".equals(tag)) {
              return new CellListTextImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_text_image is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTTOPICITEM: {
            if ("layout/cell_list_topic_item_0".equals(tag)) {
              return new CellListTopicItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_topic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTTRASHCOLLECT: {
            if ("layout/cell_list_trash_collect_0".equals(tag)) {
              return new CellListTrashCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_trash_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTTRASHMEMO: {
            if ("layout/cell_list_trash_memo_0".equals(tag)) {
              return new CellListTrashMemoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_trash_memo is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLISTTRASHPORTAL: {
            if ("layout/cell_list_trash_portal_0".equals(tag)) {
              return new CellListTrashPortalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_list_trash_portal is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLPLACEHOLDER: {
            if ("layout/cell_placeholder_0".equals(tag)) {
              return new CellPlaceholderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_placeholder is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLPOSTITEMTREE: {
            if ("layout/cell_post_item_tree_0".equals(tag)) {
              return new CellPostItemTreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_post_item_tree is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLSPACER: {
            if ("layout/cell_spacer_0".equals(tag)) {
              return new CellSpacerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_spacer is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLVIDEODETAILCAROUSEL: {
            if ("layout/cell_video_detail_carousel_0".equals(tag)) {
              return new CellVideoDetailCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_video_detail_carousel is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLVIDEOLIST: {
            if ("layout/cell_video_list_0".equals(tag)) {
              return new CellVideoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_video_list is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLVIEWPAGERIMAGE: {
            if ("layout/cell_viewpager_image_0".equals(tag)) {
              return new CellViewpagerImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cell_viewpager_image is invalid. Received: " + tag);
          }
          // First fragment layout handled here. The two change-email steps are distinct resources,
          // each with its own tag string and binding class, so a step2 root passed with the step1
          // id throws.
          case  LAYOUT_FRAGMENTCHANGEEMAILSTEP1: {
            if ("layout/fragment_change_email_step1_0".equals(tag)) {
              return new FragmentChangeEmailStep1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_email_step1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEEMAILSTEP2: {
            if ("layout/fragment_change_email_step2_0".equals(tag)) {
              return new FragmentChangeEmailStep2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_email_step2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEPASSWORDSTEP1: {
            if ("layout/fragment_change_password_step1_0".equals(tag)) {
              return new FragmentChangePasswordStep1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_password_step1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEPASSWORDSTEP2: {
            if ("layout/fragment_change_password_step2_0".equals(tag)) {
              return new FragmentChangePasswordStep2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_password_step2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORUMLIST: {
            if ("layout/fragment_forum_list_0".equals(tag)) {
              return new FragmentForumListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forum_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORUMTAB: {
            if ("layout/fragment_forum_tab_0".equals(tag)) {
              return new FragmentForumTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forum_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLANGUAGESELECT: {
            if ("layout/fragment_language_select_0".equals(tag)) {
              return new FragmentLanguageSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_language_select is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINDIALOG: {
            if ("layout/fragment_login_dialog_0".equals(tag)) {
              return new FragmentLoginDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYARD: {
            if ("layout/fragment_myard_0".equals(tag)) {
              return new FragmentMyardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myard is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYCOLLECT: {
            if ("layout/fragment_mycollect_0".equals(tag)) {
              return new FragmentMycollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mycollect is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYFOLLOW: {
            if ("layout/fragment_myfollow_0".equals(tag)) {
              return new FragmentMyfollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myfollow is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYMEMO: {
            if ("layout/fragment_mymemo_0".equals(tag)) {
              return new FragmentMymemoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mymemo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYMEMODETAIL: {
            if ("layout/fragment_mymemo_detail_0".equals(tag)) {
              return new FragmentMymemoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mymemo_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYMEMOEDIT: {
            if ("layout/fragment_mymemo_edit_0".equals(tag)) {
              return new FragmentMymemoEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mymemo_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPORTAL: {
            if ("layout/fragment_myportal_0".equals(tag)) {
              return new FragmentMyportalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myportal is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPORTALEDIT: {
            if ("layout/fragment_myportal_edit_0".equals(tag)) {
              return new FragmentMyportalEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myportal_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTRASH: {
            if ("layout/fragment_mytrash_0".equals(tag)) {
              return new FragmentMytrashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mytrash is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSGRID: {
            if ("layout/fragment_news_grid_0".equals(tag)) {
              return new FragmentNewsGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_grid is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSLIST: {
            if ("layout/fragment_news_list_0".equals(tag)) {
              return new FragmentNewsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSTAB: {
            if ("layout/fragment_news_tab_0".equals(tag)) {
              return new FragmentNewsTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPEOPLELIST: {
            if ("layout/fragment_people_list_0".equals(tag)) {
              return new FragmentPeopleListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_people_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPEOPLETAB: {
            if ("layout/fragment_people_tab_0".equals(tag)) {
              return new FragmentPeopleTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_people_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPORTALSETTINGS: {
            if ("layout/fragment_portal_settings_0".equals(tag)) {
              return new FragmentPortalSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_portal_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTBAR: {
            if ("layout/fragment_post_bar_0".equals(tag)) {
              return new FragmentPostBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTBROWSER: {
            if ("layout/fragment_post_browser_0".equals(tag)) {
              return new FragmentPostBrowserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_browser is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTEDITOR: {
            if ("layout/fragment_post_editor_0".equals(tag)) {
              return new FragmentPostEditorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_editor is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGISTERCHECK: {
            if ("layout/fragment_register_check_0".equals(tag)) {
              return new FragmentRegisterCheckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_register_check is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGISTERUSER: {
            if ("layout/fragment_register_user_0".equals(tag)) {
              return new FragmentRegisterUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_register_user is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRESETPASSWORDSTEP1: {
            if ("layout/fragment_reset_password_step1_0".equals(tag)) {
              return new FragmentResetPasswordStep1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_step1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRESETPASSWORDSTEP2: {
            if ("layout/fragment_reset_password_step2_0".equals(tag)) {
              return new FragmentResetPasswordStep2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_step2 is invalid. Received: " + tag);
          }
          // Id 100 is the last id served by this method, since (100 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTRESETPASSWORDSTEP3: {
            if ("layout/fragment_reset_password_step3_0".equals(tag)) {
              return new FragmentResetPasswordStep3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_step3 is invalid. Received: " + tag);
          }
    }
    // Reached only for an id outside 51 to 100, and the dispatch never passes such an id to this
    // method.
    return null;
  }

  /**
   * Third group, for local ids 101 to 103, the remainder after two full groups of 50. Ids up to
   * 150 would still give index 2 and belong here. An id of 151 gives index 3, for which the
   * dispatch switch has no case, so getDataBinder would return null for it.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Reached for id 101, because (101 - 1) / 50 = 2.
          case  LAYOUT_FRAGMENTTABME: {
            if ("layout/fragment_tab_me_0".equals(tag)) {
              return new FragmentTabMeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_me is invalid. Received: " + tag);
          }
          // Id 102 gives 101 / 50 = 2 and also lands in this method. Its tag must be exactly the
          // string below, or the call throws.
          case  LAYOUT_FRAGMENTVIDEOLIST: {
            if ("layout/fragment_video_list_0".equals(tag)) {
              return new FragmentVideoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
          }
          // Id 103, the highest local id, also gives index 2, since 102 / 50 = 2.
          case  LAYOUT_FRAGMENTVIDEOTAB: {
            if ("layout/fragment_video_tab_0".equals(tag)) {
              return new FragmentVideoTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_tab is invalid. Received: " + tag);
          }
    }
    // Falls through only for ids other than 101 to 103, which the dispatch never sends here.
    return null;
  }

  /**
   * Main lookup from an R.layout id and an inflated root view to its binding. It converts the id
   * to a local number and returns null for a layout not in the table. Otherwise it requires a
   * non-null tag on the view, then calls the switch method for that number's group. Whatever that
   * method returns or throws passes straight back to the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Same table as the array overload. A result of 0 means this mapper does not bind the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids stored in the table run from 1 to 103, so this test passes for every bound layout and
    // fails only for the 0 of a missing key.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout's root must carry a tag. A root without one throws a RuntimeException
      // before any switch runs, which is why the switch methods can pass the tag to equals without
      // a null check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 across the internalGetViewDataBinding methods
      int localizationEntryIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: local id 1 gives (1 - 1) / 50 = 0; id 50 gives 49 / 50 = 0; ids 51 and
      // 100 give 1; ids 101 and 103 give 2. Local ids are at least 1 here, so the integer division
      // never yields a negative index.
      switch(localizationEntryIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for an index with no case. Since local ids in the table
    // run from 1 to 103, the index is always 0, 1 or 2, so in practice only unknown ids end here.
    return null;
  }

  /**
   * Keeps the binding variable names in a nested class, so its static block runs on the first use
   * of sKeys and not when the outer class loads. In the code here, that first use is
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry. convertBrIdToString(0) returns "_all", and every other id, including
      // negative ones, returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, kept in its own nested class so the map of 104
   * strings is built only when getLayoutId first reads it. It has one more entry than there are
   * local ids because activity_video_detail appears under two tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity is set to the number of entries put below, 104.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Keys are the exact tag strings the switch methods test for, so for each layout the string
      // here and the literal in its case must stay identical. Values are the same resource ids
      // used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_0", com.telnolix.popyard.space.R.layout.activity_about);
      sKeys.put("layout/activity_change_email_0", com.telnolix.popyard.space.R.layout.activity_change_email);
      sKeys.put("layout/activity_collect_0", com.telnolix.popyard.space.R.layout.activity_collect);
      sKeys.put("layout/activity_contact_0", com.telnolix.popyard.space.R.layout.activity_contact);
      sKeys.put("layout/activity_create_topic_0", com.telnolix.popyard.space.R.layout.activity_create_topic);
      sKeys.put("layout/activity_follow_0", com.telnolix.popyard.space.R.layout.activity_follow);
      sKeys.put("layout/activity_forum_detail_0", com.telnolix.popyard.space.R.layout.activity_forum_detail);
      sKeys.put("layout/activity_image_carousal_0", com.telnolix.popyard.space.R.layout.activity_image_carousal);
      sKeys.put("layout/activity_login_0", com.telnolix.popyard.space.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.telnolix.popyard.space.R.layout.activity_main);
      sKeys.put("layout/activity_myfollow_0", com.telnolix.popyard.space.R.layout.activity_myfollow);
      sKeys.put("layout/activity_mymemo_0", com.telnolix.popyard.space.R.layout.activity_mymemo);
      sKeys.put("layout/activity_mymemo_trash_0", com.telnolix.popyard.space.R.layout.activity_mymemo_trash);
      sKeys.put("layout/activity_myportal_0", com.telnolix.popyard.space.R.layout.activity_myportal);
      sKeys.put("layout/activity_myportal_trash_0", com.telnolix.popyard.space.R.layout.activity_myportal_trash);
      sKeys.put("layout/activity_mytrash_0", com.telnolix.popyard.space.R.layout.activity_mytrash);
      sKeys.put("layout/activity_mytrash_collect_0", com.telnolix.popyard.space.R.layout.activity_mytrash_collect);
      sKeys.put("layout/activity_mytrash_portal_0", com.telnolix.popyard.space.R.layout.activity_mytrash_portal);
      sKeys.put("layout/activity_news_detail_0", com.telnolix.popyard.space.R.layout.activity_news_detail);
      sKeys.put("layout/activity_origin_url_0", com.telnolix.popyard.space.R.layout.activity_origin_url);
      sKeys.put("layout/activity_people_detail_0", com.telnolix.popyard.space.R.layout.activity_people_detail);
      sKeys.put("layout/activity_post_detail_0", com.telnolix.popyard.space.R.layout.activity_post_detail);
      sKeys.put("layout/activity_profile_0", com.telnolix.popyard.space.R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", com.telnolix.popyard.space.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.telnolix.popyard.space.R.layout.activity_reset_password);
      sKeys.put("layout/activity_splash_screen_0", com.telnolix.popyard.space.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_terms_and_policy_0", com.telnolix.popyard.space.R.layout.activity_terms_and_policy);
      sKeys.put("layout/activity_topic_detail_0", com.telnolix.popyard.space.R.layout.activity_topic_detail);
      // Two keys share one value. The landscape tag and the default tag of activity_video_detail
      // both map to its single resource id, so getLayoutId returns the same number for either
      // variant. Only getDataBinder tells them apart, through the binding class it builds.
      sKeys.put("layout-land/activity_video_detail_0", com.telnolix.popyard.space.R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_detail_0", com.telnolix.popyard.space.R.layout.activity_video_detail);
      sKeys.put("layout/admob_native_grid_cell_news_0", com.telnolix.popyard.space.R.layout.admob_native_grid_cell_news);
      sKeys.put("layout/admob_native_layout_0", com.telnolix.popyard.space.R.layout.admob_native_layout);
      sKeys.put("layout/admob_native_list_cell_detail_0", com.telnolix.popyard.space.R.layout.admob_native_list_cell_detail);
      sKeys.put("layout/admob_native_list_cell_forum_0", com.telnolix.popyard.space.R.layout.admob_native_list_cell_forum);
      sKeys.put("layout/admob_native_list_cell_news_0", com.telnolix.popyard.space.R.layout.admob_native_list_cell_news);
      sKeys.put("layout/admob_native_list_cell_people_0", com.telnolix.popyard.space.R.layout.admob_native_list_cell_people);
      sKeys.put("layout/admob_native_list_cell_video_0", com.telnolix.popyard.space.R.layout.admob_native_list_cell_video);
      sKeys.put("layout/admob_native_video_detail_0", com.telnolix.popyard.space.R.layout.admob_native_video_detail);
      sKeys.put("layout/cell_anchor_0", com.telnolix.popyard.space.R.layout.cell_anchor);
      sKeys.put("layout/cell_author_avatar_0", com.telnolix.popyard.space.R.layout.cell_author_avatar);
      sKeys.put("layout/cell_detail_author_0", com.telnolix.popyard.space.R.layout.cell_detail_author);
      sKeys.put("layout/cell_detail_image_0", com.telnolix.popyard.space.R.layout.cell_detail_image);
      sKeys.put("layout/cell_detail_related_0", com.telnolix.popyard.space.R.layout.cell_detail_related);
      sKeys.put("layout/cell_detail_related_label_0", com.telnolix.popyard.space.R.layout.cell_detail_related_label);
      sKeys.put("layout/cell_detail_separator_0", com.telnolix.popyard.space.R.layout.cell_detail_separator);
      sKeys.put("layout/cell_detail_text_0", com.telnolix.popyard.space.R.layout.cell_detail_text);
      sKeys.put("layout/cell_detail_title_0", com.telnolix.popyard.space.R.layout.cell_detail_title);
      sKeys.put("layout/cell_gif_0", com.telnolix.popyard.space.R.layout.cell_gif);
      sKeys.put("layout/cell_grid_text_image_0", com.telnolix.popyard.space.R.layout.cell_grid_text_image);
      sKeys.put("layout/cell_list_collect_0", com.telnolix.popyard.space.R.layout.cell_list_collect);
      sKeys.put("layout/cell_list_memo_0", com.telnolix.popyard.space.R.layout.cell_list_memo);
      sKeys.put("layout/cell_list_myfollow_0", com.telnolix.popyard.space.R.layout.cell_list_myfollow);
      sKeys.put("layout/cell_list_myportal_0", com.telnolix.popyard.space.R.layout.cell_list_myportal);
      sKeys.put("layout/cell_list_people_detail_0", com.telnolix.popyard.space.R.layout.cell_list_people_detail);
      sKeys.put("layout/cell_list_people_follow_0", com.telnolix.popyard.space.R.layout.cell_list_people_follow);
      sKeys.put("layout/cell_list_people_rank_0", com.telnolix.popyard.space.R.layout.cell_list_people_rank);
      sKeys.put("layout/cell_list_text_0", com.telnolix.popyard.space.R.layout.cell_list_text);
      sKeys.put("layout/cell_list_text_image_0", com.telnolix.popyard.space.R.layout.cell_list_text_image);
      sKeys.put("layout/cell_list_topic_item_0", com.telnolix.popyard.space.R.layout.cell_list_topic_item);
      sKeys.put("layout/cell_list_trash_collect_0", com.telnolix.popyard.space.R.layout.cell_list_trash_collect);
      sKeys.put("layout/cell_list_trash_memo_0", com.telnolix.popyard.space.R.layout.cell_list_trash_memo);
      sKeys.put("layout/cell_list_trash_portal_0", com.telnolix.popyard.space.R.layout.cell_list_trash_portal);
      sKeys.put("layout/cell_placeholder_0", com.telnolix.popyard.space.R.layout.cell_placeholder);
      sKeys.put("layout/cell_post_item_tree_0", com.telnolix.popyard.space.R.layout.cell_post_item_tree);
      sKeys.put("layout/cell_spacer_0", com.telnolix.popyard.space.R.layout.cell_spacer);
      sKeys.put("layout/cell_video_detail_carousel_0", com.telnolix.popyard.space.R.layout.cell_video_detail_carousel);
      sKeys.put("layout/cell_video_list_0", com.telnolix.popyard.space.R.layout.cell_video_list);
      sKeys.put("layout/cell_viewpager_image_0", com.telnolix.popyard.space.R.layout.cell_viewpager_image);
      sKeys.put("layout/fragment_change_email_step1_0", com.telnolix.popyard.space.R.layout.fragment_change_email_step1);
      sKeys.put("layout/fragment_change_email_step2_0", com.telnolix.popyard.space.R.layout.fragment_change_email_step2);
      sKeys.put("layout/fragment_change_password_step1_0", com.telnolix.popyard.space.R.layout.fragment_change_password_step1);
      sKeys.put("layout/fragment_change_password_step2_0", com.telnolix.popyard.space.R.layout.fragment_change_password_step2);
      sKeys.put("layout/fragment_forum_list_0", com.telnolix.popyard.space.R.layout.fragment_forum_list);
      sKeys.put("layout/fragment_forum_tab_0", com.telnolix.popyard.space.R.layout.fragment_forum_tab);
      sKeys.put("layout/fragment_language_select_0", com.telnolix.popyard.space.R.layout.fragment_language_select);
      sKeys.put("layout/fragment_login_0", com.telnolix.popyard.space.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_dialog_0", com.telnolix.popyard.space.R.layout.fragment_login_dialog);
      sKeys.put("layout/fragment_myard_0", com.telnolix.popyard.space.R.layout.fragment_myard);
      sKeys.put("layout/fragment_mycollect_0", com.telnolix.popyard.space.R.layout.fragment_mycollect);
      sKeys.put("layout/fragment_myfollow_0", com.telnolix.popyard.space.R.layout.fragment_myfollow);
      sKeys.put("layout/fragment_mymemo_0", com.telnolix.popyard.space.R.layout.fragment_mymemo);
      sKeys.put("layout/fragment_mymemo_detail_0", com.telnolix.popyard.space.R.layout.fragment_mymemo_detail);
      sKeys.put("layout/fragment_mymemo_edit_0", com.telnolix.popyard.space.R.layout.fragment_mymemo_edit);
      sKeys.put("layout/fragment_myportal_0", com.telnolix.popyard.space.R.layout.fragment_myportal);
      sKeys.put("layout/fragment_myportal_edit_0", com.telnolix.popyard.space.R.layout.fragment_myportal_edit);
      sKeys.put("layout/fragment_mytrash_0", com.telnolix.popyard.space.R.layout.fragment_mytrash);
      sKeys.put("layout/fragment_news_grid_0", com.telnolix.popyard.space.R.layout.fragment_news_grid);
      sKeys.put("layout/fragment_news_list_0", com.telnolix.popyard.space.R.layout.fragment_news_list);
      sKeys.put("layout/fragment_news_tab_0", com.telnolix.popyard.space.R.layout.fragment_news_tab);
      sKeys.put("layout/fragment_people_list_0", com.telnolix.popyard.space.R.layout.fragment_people_list);
      sKeys.put("layout/fragment_people_tab_0", com.telnolix.popyard.space.R.layout.fragment_people_tab);
      sKeys.put("layout/fragment_portal_settings_0", com.telnolix.popyard.space.R.layout.fragment_portal_settings);
      sKeys.put("layout/fragment_post_bar_0", com.telnolix.popyard.space.R.layout.fragment_post_bar);
      sKeys.put("layout/fragment_post_browser_0", com.telnolix.popyard.space.R.layout.fragment_post_browser);
      sKeys.put("layout/fragment_post_editor_0", com.telnolix.popyard.space.R.layout.fragment_post_editor);
      sKeys.put("layout/fragment_profile_0", com.telnolix.popyard.space.R.layout.fragment_profile);
      sKeys.put("layout/fragment_register_check_0", com.telnolix.popyard.space.R.layout.fragment_register_check);
      sKeys.put("layout/fragment_register_user_0", com.telnolix.popyard.space.R.layout.fragment_register_user);
      sKeys.put("layout/fragment_reset_password_step1_0", com.telnolix.popyard.space.R.layout.fragment_reset_password_step1);
      sKeys.put("layout/fragment_reset_password_step2_0", com.telnolix.popyard.space.R.layout.fragment_reset_password_step2);
      sKeys.put("layout/fragment_reset_password_step3_0", com.telnolix.popyard.space.R.layout.fragment_reset_password_step3);
      sKeys.put("layout/fragment_tab_me_0", com.telnolix.popyard.space.R.layout.fragment_tab_me);
      sKeys.put("layout/fragment_video_list_0", com.telnolix.popyard.space.R.layout.fragment_video_list);
      // Last of 104 entries. All keys are distinct, so no put replaces an earlier one.
      sKeys.put("layout/fragment_video_tab_0", com.telnolix.popyard.space.R.layout.fragment_video_tab);
    }
  }
}
