/*
 * Maps Android layout resources to data-binding classes for this app module. A static table turns
 * each R.layout id into a local number from 1 to 113. getDataBinder switches on that number,
 * checks that the root view's tag names the matching layout, and constructs that layout's binding
 * class. getLayoutId runs the other way, from a tag string back to an R.layout id, through a map
 * built on first use, and convertBrIdToString turns a numeric binding-variable id into its name.
 * Unknown layouts yield null or 0 rather than an error, and collectDependencies hands back one
 * further mapper for layouts this table does not cover.
 */
package com.calvirio.boundtick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.databinding.AccountItemBindingImpl;
import com.calvirio.boundtick.databinding.ActivityBindTemplate1BindingImpl;
import com.calvirio.boundtick.databinding.ActivityChangePasswordBindingImpl;
import com.calvirio.boundtick.databinding.ActivityConnectWifiBindingImpl;
import com.calvirio.boundtick.databinding.ActivityEslListTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ActivityFocusBindTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ActivityGoodsDetailBindingImpl;
import com.calvirio.boundtick.databinding.ActivityGoodsImageBindingImpl;
import com.calvirio.boundtick.databinding.ActivityGoodsImageCheckBindingImpl;
import com.calvirio.boundtick.databinding.ActivityHandyBindBindingImpl;
import com.calvirio.boundtick.databinding.ActivityHandyUnbindBindingImpl;
import com.calvirio.boundtick.databinding.ActivityInputWifiBindingImpl;
import com.calvirio.boundtick.databinding.ActivityLuminaDetailBindingImpl;
import com.calvirio.boundtick.databinding.ActivityLuminaMonitorBindingImpl;
import com.calvirio.boundtick.databinding.ActivityMarketListBindingImpl;
import com.calvirio.boundtick.databinding.ActivityMarketingDetailBindingImpl;
import com.calvirio.boundtick.databinding.ActivityMarketingPutBindingImpl;
import com.calvirio.boundtick.databinding.ActivityMarketingPutConfirmBindingImpl;
import com.calvirio.boundtick.databinding.ActivityMarketingUpdateBindingImpl;
import com.calvirio.boundtick.databinding.ActivityMonitorDetailBindingImpl;
import com.calvirio.boundtick.databinding.ActivityOfflineChangePriceBindingImpl;
import com.calvirio.boundtick.databinding.ActivityPreviewBindingImpl;
import com.calvirio.boundtick.databinding.ActivityPrismartGoodsDetailBindingImpl;
import com.calvirio.boundtick.databinding.ActivityPrismartGoodsMaterialBindingImpl;
import com.calvirio.boundtick.databinding.ActivityPublishTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ActivityRenderTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ActivityResourceShowBindingImpl;
import com.calvirio.boundtick.databinding.ActivityRotateBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySaasOrderRecordBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySearchLuminaBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySuguoBindEditBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySuguoGoodsEditBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySupperBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySystemBindApBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySystemMonitorBindingImpl;
import com.calvirio.boundtick.databinding.ActivitySystemTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ActivityTemplateSearchBindingImpl;
import com.calvirio.boundtick.databinding.ActivityTemplateSkinBindingImpl;
import com.calvirio.boundtick.databinding.AttributeSelectDialogBindingImpl;
import com.calvirio.boundtick.databinding.BottomViewLayout2BindingImpl;
import com.calvirio.boundtick.databinding.DialogStetementBindingImpl;
import com.calvirio.boundtick.databinding.FmFocusConfigBindingImpl;
import com.calvirio.boundtick.databinding.FragmentConfigDetailBindingImpl;
import com.calvirio.boundtick.databinding.FragmentHandyUnbindingBindingImpl;
import com.calvirio.boundtick.databinding.FragmentInputGoodsBindingImpl;
import com.calvirio.boundtick.databinding.FragmentMarketingListBindingImpl;
import com.calvirio.boundtick.databinding.FragmentOfflineTemplateBindingImpl;
import com.calvirio.boundtick.databinding.FragmentPriceBindBindingImpl;
import com.calvirio.boundtick.databinding.FragmentPriceBindListBindingImpl;
import com.calvirio.boundtick.databinding.FragmentPriceUnbindListBindingImpl;
import com.calvirio.boundtick.databinding.FragmentSelectTemplateBindingImpl;
import com.calvirio.boundtick.databinding.FragmentSelectWifiBindingImpl;
import com.calvirio.boundtick.databinding.FragmentSendRenderDataBindingImpl;
import com.calvirio.boundtick.databinding.FragmentTemplateBindingImpl;
import com.calvirio.boundtick.databinding.GoodsInfoLayoutBindingImpl;
import com.calvirio.boundtick.databinding.CalvirioTipDialogLayoutBindingImpl;
import com.calvirio.boundtick.databinding.HomeTabBindingImpl;
import com.calvirio.boundtick.databinding.ItemAttributeBindingImpl;
import com.calvirio.boundtick.databinding.ItemChangePriceErrorGoodsBindingImpl;
import com.calvirio.boundtick.databinding.ItemCheckDeviceBindingImpl;
import com.calvirio.boundtick.databinding.ItemCheckGoodsBindingImpl;
import com.calvirio.boundtick.databinding.ItemCheckResolutionBindingImpl;
import com.calvirio.boundtick.databinding.ItemCustomTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ItemDeviceBindingImpl;
import com.calvirio.boundtick.databinding.ItemDialogPriceBind1BindingImpl;
import com.calvirio.boundtick.databinding.ItemDialogPricebindBindingImpl;
import com.calvirio.boundtick.databinding.ItemEpdApBindingImpl;
import com.calvirio.boundtick.databinding.ItemFeedBindingImpl;
import com.calvirio.boundtick.databinding.ItemFocusTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsContentResolutionBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsImgBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsMaterialBottomBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsPriceBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsPriceExpandBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsVideoBindingImpl;
import com.calvirio.boundtick.databinding.ItemGoodsVideoShowBindingImpl;
import com.calvirio.boundtick.databinding.ItemGroupBindingImpl;
import com.calvirio.boundtick.databinding.ItemLuminaMoniterBindingImpl;
import com.calvirio.boundtick.databinding.ItemMarketIdeaBindingImpl;
import com.calvirio.boundtick.databinding.ItemMarketIdeaUpdateBindingImpl;
import com.calvirio.boundtick.databinding.ItemMarketListBindingImpl;
import com.calvirio.boundtick.databinding.ItemMarketMaterialBindingImpl;
import com.calvirio.boundtick.databinding.ItemMarketMaterialUpdateBindingImpl;
import com.calvirio.boundtick.databinding.ItemMarketingCheckBindingImpl;
import com.calvirio.boundtick.databinding.ItemOfflineTemplateBindingImpl;
import com.calvirio.boundtick.databinding.ItemPrismartBindGoodsCountBindingImpl;
import com.calvirio.boundtick.databinding.ItemScreen1280800BindingImpl;
import com.calvirio.boundtick.databinding.ItemScreen270480BindingImpl;
import com.calvirio.boundtick.databinding.ItemScreen450800BindingImpl;
import com.calvirio.boundtick.databinding.ItemScreen490480BindingImpl;
import com.calvirio.boundtick.databinding.ItemScreen8001280BindingImpl;
import com.calvirio.boundtick.databinding.ItemScreen800450BindingImpl;
import com.calvirio.boundtick.databinding.ItemSecondLevelTagBindingImpl;
import com.calvirio.boundtick.databinding.ItemSelectLabelBindingImpl;
import com.calvirio.boundtick.databinding.ItemSelectOrgineTag1BindingImpl;
import com.calvirio.boundtick.databinding.ItemSuguoGoodsBindingImpl;
import com.calvirio.boundtick.databinding.ItemTemplateSkinMineBindingImpl;
import com.calvirio.boundtick.databinding.ItemTemplateSkinNameBindingImpl;
import com.calvirio.boundtick.databinding.LayoutConnectedWifiItemBindingImpl;
import com.calvirio.boundtick.databinding.LayoutContentFilterBindingImpl;
import com.calvirio.boundtick.databinding.LayoutNumberLayoutBindingImpl;
import com.calvirio.boundtick.databinding.LayoutOfflineItemGoodsBindingImpl;
import com.calvirio.boundtick.databinding.LayoutSearchBindingImpl;
import com.calvirio.boundtick.databinding.LayoutShowGoodsBindingImpl;
import com.calvirio.boundtick.databinding.LayoutTitleBindingImpl;
import com.calvirio.boundtick.databinding.MarketingPutTypeLayoutBindingImpl;
import com.calvirio.boundtick.databinding.MultipleRecordItemBindingImpl;
import com.calvirio.boundtick.databinding.SaasOrderMoreBindingImpl;
import com.calvirio.boundtick.databinding.SaasOrderRecordItemBindingImpl;
import com.calvirio.boundtick.databinding.SelectFirstDialogBindingImpl;
import com.calvirio.boundtick.databinding.SelectOriginDialogBindingImpl;
import com.calvirio.boundtick.databinding.WifiSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only static tables, so any number of instances
 * behave alike and calls need no particular order. INTERNAL_LAYOUT_ID_LOOKUP is filled when the
 * class initializes, before any method can run. The two nested lookup classes fill their own
 * tables only when first touched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not one of this module's layouts". A constant set
   * to 0 would make its layout look unknown, and getDataBinder would return null for it without
   * reaching its case.
   */
  private static final int LAYOUT_ACCOUNTITEM = 1;

  /**
   * The activity_ layouts take the numbers 2 to 38, a run of 37. Each constant must be unique
   * because the switch in getDataBinder uses them as case labels, and duplicate labels do not
   * compile. Adding a layout means four matching edits: a new number here, a put in the static
   * block, a case in getDataBinder, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBINDTEMPLATE1 = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCONNECTWIFI = 4;

  private static final int LAYOUT_ACTIVITYESLLISTTEMPLATE = 5;

  private static final int LAYOUT_ACTIVITYFOCUSBINDTEMPLATE = 6;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 7;

  private static final int LAYOUT_ACTIVITYGOODSIMAGE = 8;

  private static final int LAYOUT_ACTIVITYGOODSIMAGECHECK = 9;

  private static final int LAYOUT_ACTIVITYHANDYBIND = 10;

  private static final int LAYOUT_ACTIVITYHANDYUNBIND = 11;

  private static final int LAYOUT_ACTIVITYINPUTWIFI = 12;

  private static final int LAYOUT_ACTIVITYLUMINADETAIL = 13;

  private static final int LAYOUT_ACTIVITYLUMINAMONITOR = 14;

  private static final int LAYOUT_ACTIVITYMARKETLIST = 15;

  private static final int LAYOUT_ACTIVITYMARKETINGDETAIL = 16;

  private static final int LAYOUT_ACTIVITYMARKETINGPUT = 17;

  private static final int LAYOUT_ACTIVITYMARKETINGPUTCONFIRM = 18;

  private static final int LAYOUT_ACTIVITYMARKETINGUPDATE = 19;

  private static final int LAYOUT_ACTIVITYMONITORDETAIL = 20;

  private static final int LAYOUT_ACTIVITYOFFLINECHANGEPRICE = 21;

  private static final int LAYOUT_ACTIVITYPREVIEW = 22;

  private static final int LAYOUT_ACTIVITYPRISMARTGOODSDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPRISMARTGOODSMATERIAL = 24;

  private static final int LAYOUT_ACTIVITYPUBLISHTEMPLATE = 25;

  private static final int LAYOUT_ACTIVITYRENDERTEMPLATE = 26;

  private static final int LAYOUT_ACTIVITYRESOURCESHOW = 27;

  private static final int LAYOUT_ACTIVITYROTATE = 28;

  private static final int LAYOUT_ACTIVITYSAASORDERRECORD = 29;

  private static final int LAYOUT_ACTIVITYSEARCHLUMINA = 30;

  private static final int LAYOUT_ACTIVITYSUGUOBINDEDIT = 31;

  private static final int LAYOUT_ACTIVITYSUGUOGOODSEDIT = 32;

  private static final int LAYOUT_ACTIVITYSUPPER = 33;

  private static final int LAYOUT_ACTIVITYSYSTEMBINDAP = 34;

  private static final int LAYOUT_ACTIVITYSYSTEMMONITOR = 35;

  private static final int LAYOUT_ACTIVITYSYSTEMTEMPLATE = 36;

  private static final int LAYOUT_ACTIVITYTEMPLATESEARCH = 37;

  private static final int LAYOUT_ACTIVITYTEMPLATESKIN = 38;

  /**
   * From here the numbers go to dialogs, bottom views and fragments rather than activities. A
   * number only has to agree with the put and the case that use it. The order of numbers carries
   * no meaning at runtime.
   */
  private static final int LAYOUT_ATTRIBUTESELECTDIALOG = 39;

  private static final int LAYOUT_BOTTOMVIEWLAYOUT2 = 40;

  private static final int LAYOUT_DIALOGSTETEMENT = 41;

  private static final int LAYOUT_FMFOCUSCONFIG = 42;

  private static final int LAYOUT_FRAGMENTCONFIGDETAIL = 43;

  private static final int LAYOUT_FRAGMENTHANDYUNBINDING = 44;

  private static final int LAYOUT_FRAGMENTINPUTGOODS = 45;

  private static final int LAYOUT_FRAGMENTMARKETINGLIST = 46;

  private static final int LAYOUT_FRAGMENTOFFLINETEMPLATE = 47;

  private static final int LAYOUT_FRAGMENTPRICEBIND = 48;

  private static final int LAYOUT_FRAGMENTPRICEBINDLIST = 49;

  private static final int LAYOUT_FRAGMENTPRICEUNBINDLIST = 50;

  private static final int LAYOUT_FRAGMENTSELECTTEMPLATE = 51;

  private static final int LAYOUT_FRAGMENTSELECTWIFI = 52;

  private static final int LAYOUT_FRAGMENTSENDRENDERDATA = 53;

  private static final int LAYOUT_FRAGMENTTEMPLATE = 54;

  private static final int LAYOUT_GOODSINFOLAYOUT = 55;

  /**
   * This constant's name does not spell the layout it stands for. The put in the static block
   * pairs it with the tip dialog layout resource, and its case in getDataBinder checks that
   * layout's tag. Code that relies on it must go by those two places rather than by the constant's
   * wording.
   */
  private static final int LAYOUT_HANSHOWTIPDIALOGLAYOUT = 56;

  private static final int LAYOUT_HOMETAB = 57;

  /**
   * The item_ layouts form the largest run, 58 through 99, which is 42 entries. Like every other
   * constant, each is used once as a value in the static block and once as a case label.
   */
  private static final int LAYOUT_ITEMATTRIBUTE = 58;

  private static final int LAYOUT_ITEMCHANGEPRICEERRORGOODS = 59;

  private static final int LAYOUT_ITEMCHECKDEVICE = 60;

  private static final int LAYOUT_ITEMCHECKGOODS = 61;

  private static final int LAYOUT_ITEMCHECKRESOLUTION = 62;

  private static final int LAYOUT_ITEMCUSTOMTEMPLATE = 63;

  private static final int LAYOUT_ITEMDEVICE = 64;

  /**
   * ITEMDIALOGPRICEBIND1 (65) and ITEMDIALOGPRICEBIND (66) are distinct layouts whose resource
   * names differ by an underscore and a trailing digit. Their tags,
   * layout/item_dialog_price_bind1_0 and layout/item_dialog_pricebind_0, are compared exactly, so
   * one is never taken for the other.
   */
  private static final int LAYOUT_ITEMDIALOGPRICEBIND1 = 65;

  private static final int LAYOUT_ITEMDIALOGPRICEBIND = 66;

  private static final int LAYOUT_ITEMEPDAP = 67;

  private static final int LAYOUT_ITEMFEED = 68;

  private static final int LAYOUT_ITEMFOCUSTEMPLATE = 69;

  private static final int LAYOUT_ITEMGOODS = 70;

  private static final int LAYOUT_ITEMGOODSCONTENTRESOLUTION = 71;

  private static final int LAYOUT_ITEMGOODSIMG = 72;

  private static final int LAYOUT_ITEMGOODSMATERIALBOTTOM = 73;

  private static final int LAYOUT_ITEMGOODSPRICE = 74;

  private static final int LAYOUT_ITEMGOODSPRICEEXPAND = 75;

  private static final int LAYOUT_ITEMGOODSVIDEO = 76;

  private static final int LAYOUT_ITEMGOODSVIDEOSHOW = 77;

  private static final int LAYOUT_ITEMGROUP = 78;

  private static final int LAYOUT_ITEMLUMINAMONITER = 79;

  private static final int LAYOUT_ITEMMARKETIDEA = 80;

  private static final int LAYOUT_ITEMMARKETIDEAUPDATE = 81;

  private static final int LAYOUT_ITEMMARKETLIST = 82;

  private static final int LAYOUT_ITEMMARKETMATERIAL = 83;

  private static final int LAYOUT_ITEMMARKETMATERIALUPDATE = 84;

  private static final int LAYOUT_ITEMMARKETINGCHECK = 85;

  private static final int LAYOUT_ITEMOFFLINETEMPLATE = 86;

  private static final int LAYOUT_ITEMPRISMARTBINDGOODSCOUNT = 87;

  /**
   * The six screen item layouts get 88 to 93. Their resource names carry two numbers each, and the
   * tag checks compare full names. So item_screen_800_450 (93) and item_screen_450_800 (90) are
   * separate entries that must stay separate in every table.
   */
  private static final int LAYOUT_ITEMSCREEN1280800 = 88;

  private static final int LAYOUT_ITEMSCREEN270480 = 89;

  private static final int LAYOUT_ITEMSCREEN450800 = 90;

  private static final int LAYOUT_ITEMSCREEN490480 = 91;

  private static final int LAYOUT_ITEMSCREEN8001280 = 92;

  private static final int LAYOUT_ITEMSCREEN800450 = 93;

  private static final int LAYOUT_ITEMSECONDLEVELTAG = 94;

  private static final int LAYOUT_ITEMSELECTLABEL = 95;

  private static final int LAYOUT_ITEMSELECTORGINETAG1 = 96;

  private static final int LAYOUT_ITEMSUGUOGOODS = 97;

  private static final int LAYOUT_ITEMTEMPLATESKINMINE = 98;

  private static final int LAYOUT_ITEMTEMPLATESKINNAME = 99;

  /**
   * Resources whose names already begin with layout_ get constants that repeat the word, as
   * LAYOUT_LAYOUT.... The doubling exists only in the Java name; the resource and tag keep a
   * single layout_ prefix.
   */
  private static final int LAYOUT_LAYOUTCONNECTEDWIFIITEM = 100;

  private static final int LAYOUT_LAYOUTCONTENTFILTER = 101;

  private static final int LAYOUT_LAYOUTNUMBERLAYOUT = 102;

  private static final int LAYOUT_LAYOUTOFFLINEITEMGOODS = 103;

  private static final int LAYOUT_LAYOUTSEARCH = 104;

  private static final int LAYOUT_LAYOUTSHOWGOODS = 105;

  private static final int LAYOUT_LAYOUTTITLE = 106;

  private static final int LAYOUT_MARKETINGPUTTYPELAYOUT = 107;

  private static final int LAYOUT_MULTIPLERECORDITEM = 108;

  private static final int LAYOUT_SAASORDERMORE = 109;

  private static final int LAYOUT_SAASORDERRECORDITEM = 110;

  private static final int LAYOUT_SELECTFIRSTDIALOG = 111;

  private static final int LAYOUT_SELECTORIGINDIALOG = 112;

  /**
   * 113 is both the highest local number and the count of entries. That is why both lookup tables
   * below are created with a capacity of 113.
   */
  private static final int LAYOUT_WIFISELECT = 113;

  /**
   * Keys are the app's R.layout ints and values are the local numbers declared above.
   * SparseIntArray keeps keys sorted and finds them by binary search, so a lookup among 113
   * entries needs at most seven comparisons. The capacity of 113 lets every put in the static
   * block fit without growing the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(113);

  static {
    // Each put pairs one layout resource with its local number. A layout missing from this block
    // stays unknown to getDataBinder even if it has a case there: the lookup returns 0 and the
    // switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item, LAYOUT_ACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_template1, LAYOUT_ACTIVITYBINDTEMPLATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_wifi, LAYOUT_ACTIVITYCONNECTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esl_list_template, LAYOUT_ACTIVITYESLLISTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_bind_template, LAYOUT_ACTIVITYFOCUSBINDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_image, LAYOUT_ACTIVITYGOODSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_image_check, LAYOUT_ACTIVITYGOODSIMAGECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handy_bind, LAYOUT_ACTIVITYHANDYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handy_unbind, LAYOUT_ACTIVITYHANDYUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_wifi, LAYOUT_ACTIVITYINPUTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lumina_detail, LAYOUT_ACTIVITYLUMINADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lumina_monitor, LAYOUT_ACTIVITYLUMINAMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_list, LAYOUT_ACTIVITYMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_detail, LAYOUT_ACTIVITYMARKETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_put, LAYOUT_ACTIVITYMARKETINGPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_put_confirm, LAYOUT_ACTIVITYMARKETINGPUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_update, LAYOUT_ACTIVITYMARKETINGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_detail, LAYOUT_ACTIVITYMONITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_change_price, LAYOUT_ACTIVITYOFFLINECHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prismart_goods_detail, LAYOUT_ACTIVITYPRISMARTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prismart_goods_material, LAYOUT_ACTIVITYPRISMARTGOODSMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_template, LAYOUT_ACTIVITYPUBLISHTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_render_template, LAYOUT_ACTIVITYRENDERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_show, LAYOUT_ACTIVITYRESOURCESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rotate, LAYOUT_ACTIVITYROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saas_order_record, LAYOUT_ACTIVITYSAASORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_lumina, LAYOUT_ACTIVITYSEARCHLUMINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suguo_bind_edit, LAYOUT_ACTIVITYSUGUOBINDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suguo_goods_edit, LAYOUT_ACTIVITYSUGUOGOODSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supper, LAYOUT_ACTIVITYSUPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_bind_ap, LAYOUT_ACTIVITYSYSTEMBINDAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_monitor, LAYOUT_ACTIVITYSYSTEMMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_template, LAYOUT_ACTIVITYSYSTEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_search, LAYOUT_ACTIVITYTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_skin, LAYOUT_ACTIVITYTEMPLATESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attribute_select_dialog, LAYOUT_ATTRIBUTESELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_view_layout2, LAYOUT_BOTTOMVIEWLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stetement, LAYOUT_DIALOGSTETEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_focus_config, LAYOUT_FMFOCUSCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_detail, LAYOUT_FRAGMENTCONFIGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handy_unbinding, LAYOUT_FRAGMENTHANDYUNBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_goods, LAYOUT_FRAGMENTINPUTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_list, LAYOUT_FRAGMENTMARKETINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_template, LAYOUT_FRAGMENTOFFLINETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_bind, LAYOUT_FRAGMENTPRICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_bind_list, LAYOUT_FRAGMENTPRICEBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_unbind_list, LAYOUT_FRAGMENTPRICEUNBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_template, LAYOUT_FRAGMENTSELECTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_wifi, LAYOUT_FRAGMENTSELECTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_render_data, LAYOUT_FRAGMENTSENDRENDERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_info_layout, LAYOUT_GOODSINFOLAYOUT);
    // Here the tip dialog resource is paired with the constant whose name differs from it.
    // Changing either side alone would break the link with the case that builds that layout's
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calvirio_tip_dialog_layout, LAYOUT_HANSHOWTIPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab, LAYOUT_HOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attribute, LAYOUT_ITEMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_price_error_goods, LAYOUT_ITEMCHANGEPRICEERRORGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_device, LAYOUT_ITEMCHECKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_goods, LAYOUT_ITEMCHECKGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_resolution, LAYOUT_ITEMCHECKRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_template, LAYOUT_ITEMCUSTOMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_price_bind1, LAYOUT_ITEMDIALOGPRICEBIND1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_pricebind, LAYOUT_ITEMDIALOGPRICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epd_ap, LAYOUT_ITEMEPDAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_template, LAYOUT_ITEMFOCUSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_content_resolution, LAYOUT_ITEMGOODSCONTENTRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_img, LAYOUT_ITEMGOODSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_material_bottom, LAYOUT_ITEMGOODSMATERIALBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_price, LAYOUT_ITEMGOODSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_price_expand, LAYOUT_ITEMGOODSPRICEEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_video, LAYOUT_ITEMGOODSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_video_show, LAYOUT_ITEMGOODSVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lumina_moniter, LAYOUT_ITEMLUMINAMONITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_idea, LAYOUT_ITEMMARKETIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_idea_update, LAYOUT_ITEMMARKETIDEAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_list, LAYOUT_ITEMMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_material, LAYOUT_ITEMMARKETMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_material_update, LAYOUT_ITEMMARKETMATERIALUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marketing_check, LAYOUT_ITEMMARKETINGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_template, LAYOUT_ITEMOFFLINETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prismart_bind_goods_count, LAYOUT_ITEMPRISMARTBINDGOODSCOUNT);
    // The screen layouts are put in the same order as their constants, 88 through 93. Order in
    // this block does not matter, though, since SparseIntArray places each key by value on insert.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_1280_800, LAYOUT_ITEMSCREEN1280800);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_270_480, LAYOUT_ITEMSCREEN270480);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_450_800, LAYOUT_ITEMSCREEN450800);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_490_480, LAYOUT_ITEMSCREEN490480);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_800_1280, LAYOUT_ITEMSCREEN8001280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_800_450, LAYOUT_ITEMSCREEN800450);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_second_level_tag, LAYOUT_ITEMSECONDLEVELTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_label, LAYOUT_ITEMSELECTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_orgine_tag1, LAYOUT_ITEMSELECTORGINETAG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suguo_goods, LAYOUT_ITEMSUGUOGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_skin_mine, LAYOUT_ITEMTEMPLATESKINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_skin_name, LAYOUT_ITEMTEMPLATESKINNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connected_wifi_item, LAYOUT_LAYOUTCONNECTEDWIFIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_filter, LAYOUT_LAYOUTCONTENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_number_layout, LAYOUT_LAYOUTNUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_item_goods, LAYOUT_LAYOUTOFFLINEITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_show_goods, LAYOUT_LAYOUTSHOWGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_put_type_layout, LAYOUT_MARKETINGPUTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_record_item, LAYOUT_MULTIPLERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saas_order_more, LAYOUT_SAASORDERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saas_order_record_item, LAYOUT_SAASORDERRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_first_dialog, LAYOUT_SELECTFIRSTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_origin_dialog, LAYOUT_SELECTORIGINDIALOG);
    // After this last put the table holds 113 pairs, one for each constant from 1 to 113 with no
    // gaps. So every case label in getDataBinder is reachable through some R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_select, LAYOUT_WIFISELECT);
  }

  /**
   * Builds the binding object for a single root view. It converts layoutId to a local number,
   * requires a non-null tag on view, and enters the case for that number. Each case accepts only
   * the exact tag string for its layout and returns a new binding built from component and view.
   * Any other tag throws IllegalArgumentException naming the layout and the tag received. A
   * layoutId not in the table returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.account_item yields 1 and reaches the first case. A layout id from
    // another module, or any int not put in the static block, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero sends control straight to the final null return. In that case the view's tag is never
    // read, so an untagged view with an unknown layout id passes without an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once. The same value serves both the null check and the string comparison
      // in whichever case runs.
      final Object tag = view.getTag();
      // A null tag can match no case, so this check fails first with its own RuntimeException. As
      // a result, the per-case IllegalArgumentException only ever reports a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the expected tag with equals, return a new binding
      // on a match, otherwise throw. The expected string is the receiver of equals, so a tag that
      // is not a String, such as an Integer, simply fails the match. That leads to the throw
      // rather than a ClassCastException.
      switch(localizedLayoutId) {
        // Local number 1. The expected tag is "layout/" plus the resource name plus "_0", here
        // "layout/account_item_0". A tag such as "layout/account_item_1" or
        // "Layout/account_item_0" fails because equals is exact and case-sensitive.
        case  LAYOUT_ACCOUNTITEM: {
          if ("layout/account_item_0".equals(tag)) {
            return new AccountItemBindingImpl(component, view);
          }
          // Reached only when the tag is non-null but differs from the expected string. The
          // message puts the received tag after the layout name. For example, a view tagged
          // "layout/item_goods_0" passed with account_item's id gives "The tag for account_item is
          // invalid. Received: layout/item_goods_0".
          throw new IllegalArgumentException("The tag for account_item is invalid. Received: " + tag);
        }
        // Every case ends in either return or throw. So control never falls through into the next
        // label, even though no case has a break statement.
        case  LAYOUT_ACTIVITYBINDTEMPLATE1: {
          if ("layout/activity_bind_template1_0".equals(tag)) {
            return new ActivityBindTemplate1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_template1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // A new binding is constructed on every call; nothing here is cached. Two calls with the
        // same view and layout id return two distinct objects.
        case  LAYOUT_ACTIVITYCONNECTWIFI: {
          if ("layout/activity_connect_wifi_0".equals(tag)) {
            return new ActivityConnectWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESLLISTTEMPLATE: {
          if ("layout/activity_esl_list_template_0".equals(tag)) {
            return new ActivityEslListTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esl_list_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOCUSBINDTEMPLATE: {
          if ("layout/activity_focus_bind_template_0".equals(tag)) {
            return new ActivityFocusBindTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_bind_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSIMAGE: {
          if ("layout/activity_goods_image_0".equals(tag)) {
            return new ActivityGoodsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSIMAGECHECK: {
          if ("layout/activity_goods_image_check_0".equals(tag)) {
            return new ActivityGoodsImageCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_image_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDYBIND: {
          if ("layout/activity_handy_bind_0".equals(tag)) {
            return new ActivityHandyBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handy_bind is invalid. Received: " + tag);
        }
        // activity_handy_bind (10) and activity_handy_unbind (11) sit side by side. Their tags
        // differ only by "un", and the exact comparison keeps them apart.
        case  LAYOUT_ACTIVITYHANDYUNBIND: {
          if ("layout/activity_handy_unbind_0".equals(tag)) {
            return new ActivityHandyUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handy_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTWIFI: {
          if ("layout/activity_input_wifi_0".equals(tag)) {
            return new ActivityInputWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUMINADETAIL: {
          if ("layout/activity_lumina_detail_0".equals(tag)) {
            return new ActivityLuminaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lumina_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUMINAMONITOR: {
          if ("layout/activity_lumina_monitor_0".equals(tag)) {
            return new ActivityLuminaMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lumina_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETLIST: {
          if ("layout/activity_market_list_0".equals(tag)) {
            return new ActivityMarketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGDETAIL: {
          if ("layout/activity_marketing_detail_0".equals(tag)) {
            return new ActivityMarketingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGPUT: {
          if ("layout/activity_marketing_put_0".equals(tag)) {
            return new ActivityMarketingPutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_put is invalid. Received: " + tag);
        }
        // The tag for marketing_put_confirm is not accepted by the marketing_put case above.
        // equals compares whole strings, not prefixes, so a longer tag that starts with the
        // expected text still throws.
        case  LAYOUT_ACTIVITYMARKETINGPUTCONFIRM: {
          if ("layout/activity_marketing_put_confirm_0".equals(tag)) {
            return new ActivityMarketingPutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_put_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGUPDATE: {
          if ("layout/activity_marketing_update_0".equals(tag)) {
            return new ActivityMarketingUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITORDETAIL: {
          if ("layout/activity_monitor_detail_0".equals(tag)) {
            return new ActivityMonitorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor_detail is invalid. Received: " + tag);
        }
        // component is passed through to each constructor unchanged. This mapper never reads or
        // checks it, so whatever the caller supplies reaches the binding as is.
        case  LAYOUT_ACTIVITYOFFLINECHANGEPRICE: {
          if ("layout/activity_offline_change_price_0".equals(tag)) {
            return new ActivityOfflineChangePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_change_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRISMARTGOODSDETAIL: {
          if ("layout/activity_prismart_goods_detail_0".equals(tag)) {
            return new ActivityPrismartGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prismart_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRISMARTGOODSMATERIAL: {
          if ("layout/activity_prismart_goods_material_0".equals(tag)) {
            return new ActivityPrismartGoodsMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prismart_goods_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHTEMPLATE: {
          if ("layout/activity_publish_template_0".equals(tag)) {
            return new ActivityPublishTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENDERTEMPLATE: {
          if ("layout/activity_render_template_0".equals(tag)) {
            return new ActivityRenderTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_render_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCESHOW: {
          if ("layout/activity_resource_show_0".equals(tag)) {
            return new ActivityResourceShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROTATE: {
          if ("layout/activity_rotate_0".equals(tag)) {
            return new ActivityRotateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rotate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAASORDERRECORD: {
          if ("layout/activity_saas_order_record_0".equals(tag)) {
            return new ActivitySaasOrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saas_order_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLUMINA: {
          if ("layout/activity_search_lumina_0".equals(tag)) {
            return new ActivitySearchLuminaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_lumina is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGUOBINDEDIT: {
          if ("layout/activity_suguo_bind_edit_0".equals(tag)) {
            return new ActivitySuguoBindEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suguo_bind_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGUOGOODSEDIT: {
          if ("layout/activity_suguo_goods_edit_0".equals(tag)) {
            return new ActivitySuguoGoodsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suguo_goods_edit is invalid. Received: " + tag);
        }
        // The name activity_supper is matched exactly as written, and the tag, constant, class and
        // message all spell it the same way. A rename must change all of them together with the
        // put and the InnerLayoutIdLookup entry.
        case  LAYOUT_ACTIVITYSUPPER: {
          if ("layout/activity_supper_0".equals(tag)) {
            return new ActivitySupperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMBINDAP: {
          if ("layout/activity_system_bind_ap_0".equals(tag)) {
            return new ActivitySystemBindApBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_bind_ap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMONITOR: {
          if ("layout/activity_system_monitor_0".equals(tag)) {
            return new ActivitySystemMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMTEMPLATE: {
          if ("layout/activity_system_template_0".equals(tag)) {
            return new ActivitySystemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATESEARCH: {
          if ("layout/activity_template_search_0".equals(tag)) {
            return new ActivityTemplateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATESKIN: {
          if ("layout/activity_template_skin_0".equals(tag)) {
            return new ActivityTemplateSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_skin is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same path as activities and fragments. The mapper tells
        // layouts apart only by layout id and tag, never by the kind of screen that inflates them.
        case  LAYOUT_ATTRIBUTESELECTDIALOG: {
          if ("layout/attribute_select_dialog_0".equals(tag)) {
            return new AttributeSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attribute_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMVIEWLAYOUT2: {
          if ("layout/bottom_view_layout2_0".equals(tag)) {
            return new BottomViewLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_view_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTETEMENT: {
          if ("layout/dialog_stetement_0".equals(tag)) {
            return new DialogStetementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stetement is invalid. Received: " + tag);
        }
        case  LAYOUT_FMFOCUSCONFIG: {
          if ("layout/fm_focus_config_0".equals(tag)) {
            return new FmFocusConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_focus_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGDETAIL: {
          if ("layout/fragment_config_detail_0".equals(tag)) {
            return new FragmentConfigDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDYUNBINDING: {
          if ("layout/fragment_handy_unbinding_0".equals(tag)) {
            return new FragmentHandyUnbindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handy_unbinding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTGOODS: {
          if ("layout/fragment_input_goods_0".equals(tag)) {
            return new FragmentInputGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGLIST: {
          if ("layout/fragment_marketing_list_0".equals(tag)) {
            return new FragmentMarketingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINETEMPLATE: {
          if ("layout/fragment_offline_template_0".equals(tag)) {
            return new FragmentOfflineTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_template is invalid. Received: " + tag);
        }
        // fragment_price_bind, fragment_price_bind_list and fragment_price_unbind_list share a
        // prefix but have separate cases (48, 49, 50). A view tagged with one of them and passed
        // with another's id reaches the wrong case and throws.
        case  LAYOUT_FRAGMENTPRICEBIND: {
          if ("layout/fragment_price_bind_0".equals(tag)) {
            return new FragmentPriceBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_price_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRICEBINDLIST: {
          if ("layout/fragment_price_bind_list_0".equals(tag)) {
            return new FragmentPriceBindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_price_bind_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRICEUNBINDLIST: {
          if ("layout/fragment_price_unbind_list_0".equals(tag)) {
            return new FragmentPriceUnbindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_price_unbind_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTTEMPLATE: {
          if ("layout/fragment_select_template_0".equals(tag)) {
            return new FragmentSelectTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWIFI: {
          if ("layout/fragment_select_wifi_0".equals(tag)) {
            return new FragmentSelectWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDRENDERDATA: {
          if ("layout/fragment_send_render_data_0".equals(tag)) {
            return new FragmentSendRenderDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_render_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATE: {
          if ("layout/fragment_template_0".equals(tag)) {
            return new FragmentTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFOLAYOUT: {
          if ("layout/goods_info_layout_0".equals(tag)) {
            return new GoodsInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_info_layout is invalid. Received: " + tag);
        }
        // This case is keyed by the constant whose name differs from its resource. The tag it
        // tests and the class it builds both follow the resource name, and that is the name the
        // view's tag must carry.
        case  LAYOUT_HANSHOWTIPDIALOGLAYOUT: {
          if ("layout/calvirio_tip_dialog_layout_0".equals(tag)) {
            return new CalvirioTipDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calvirio_tip_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETAB: {
          if ("layout/home_tab_0".equals(tag)) {
            return new HomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTRIBUTE: {
          if ("layout/item_attribute_0".equals(tag)) {
            return new ItemAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEPRICEERRORGOODS: {
          if ("layout/item_change_price_error_goods_0".equals(tag)) {
            return new ItemChangePriceErrorGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_price_error_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKDEVICE: {
          if ("layout/item_check_device_0".equals(tag)) {
            return new ItemCheckDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKGOODS: {
          if ("layout/item_check_goods_0".equals(tag)) {
            return new ItemCheckGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKRESOLUTION: {
          if ("layout/item_check_resolution_0".equals(tag)) {
            return new ItemCheckResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMTEMPLATE: {
          if ("layout/item_custom_template_0".equals(tag)) {
            return new ItemCustomTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGPRICEBIND1: {
          if ("layout/item_dialog_price_bind1_0".equals(tag)) {
            return new ItemDialogPriceBind1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_price_bind1 is invalid. Received: " + tag);
        }
        // This case and the one before it build different classes. Both tags end in "_0", so only
        // the part before that suffix separates them.
        case  LAYOUT_ITEMDIALOGPRICEBIND: {
          if ("layout/item_dialog_pricebind_0".equals(tag)) {
            return new ItemDialogPricebindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_pricebind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPDAP: {
          if ("layout/item_epd_ap_0".equals(tag)) {
            return new ItemEpdApBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epd_ap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEED: {
          if ("layout/item_feed_0".equals(tag)) {
            return new ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOCUSTEMPLATE: {
          if ("layout/item_focus_template_0".equals(tag)) {
            return new ItemFocusTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_focus_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if ("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSCONTENTRESOLUTION: {
          if ("layout/item_goods_content_resolution_0".equals(tag)) {
            return new ItemGoodsContentResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_content_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSIMG: {
          if ("layout/item_goods_img_0".equals(tag)) {
            return new ItemGoodsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSMATERIALBOTTOM: {
          if ("layout/item_goods_material_bottom_0".equals(tag)) {
            return new ItemGoodsMaterialBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_material_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSPRICE: {
          if ("layout/item_goods_price_0".equals(tag)) {
            return new ItemGoodsPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSPRICEEXPAND: {
          if ("layout/item_goods_price_expand_0".equals(tag)) {
            return new ItemGoodsPriceExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_price_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSVIDEO: {
          if ("layout/item_goods_video_0".equals(tag)) {
            return new ItemGoodsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSVIDEOSHOW: {
          if ("layout/item_goods_video_show_0".equals(tag)) {
            return new ItemGoodsVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUMINAMONITER: {
          if ("layout/item_lumina_moniter_0".equals(tag)) {
            return new ItemLuminaMoniterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lumina_moniter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETIDEA: {
          if ("layout/item_market_idea_0".equals(tag)) {
            return new ItemMarketIdeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_idea is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETIDEAUPDATE: {
          if ("layout/item_market_idea_update_0".equals(tag)) {
            return new ItemMarketIdeaUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_idea_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETLIST: {
          if ("layout/item_market_list_0".equals(tag)) {
            return new ItemMarketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETMATERIAL: {
          if ("layout/item_market_material_0".equals(tag)) {
            return new ItemMarketMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETMATERIALUPDATE: {
          if ("layout/item_market_material_update_0".equals(tag)) {
            return new ItemMarketMaterialUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_material_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETINGCHECK: {
          if ("layout/item_marketing_check_0".equals(tag)) {
            return new ItemMarketingCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_marketing_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINETEMPLATE: {
          if ("layout/item_offline_template_0".equals(tag)) {
            return new ItemOfflineTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRISMARTBINDGOODSCOUNT: {
          if ("layout/item_prismart_bind_goods_count_0".equals(tag)) {
            return new ItemPrismartBindGoodsCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prismart_bind_goods_count is invalid. Received: " + tag);
        }
        // Each of the six screen cases tests its own full tag. A view tagged
        // layout/item_screen_800_450_0 but passed with the id of item_screen_450_800 reaches case
        // 90 and throws, because the strings differ.
        case  LAYOUT_ITEMSCREEN1280800: {
          if ("layout/item_screen_1280_800_0".equals(tag)) {
            return new ItemScreen1280800BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_1280_800 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN270480: {
          if ("layout/item_screen_270_480_0".equals(tag)) {
            return new ItemScreen270480BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_270_480 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN450800: {
          if ("layout/item_screen_450_800_0".equals(tag)) {
            return new ItemScreen450800BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_450_800 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN490480: {
          if ("layout/item_screen_490_480_0".equals(tag)) {
            return new ItemScreen490480BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_490_480 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN8001280: {
          if ("layout/item_screen_800_1280_0".equals(tag)) {
            return new ItemScreen8001280BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_800_1280 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN800450: {
          if ("layout/item_screen_800_450_0".equals(tag)) {
            return new ItemScreen800450BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_800_450 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECONDLEVELTAG: {
          if ("layout/item_second_level_tag_0".equals(tag)) {
            return new ItemSecondLevelTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_second_level_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTLABEL: {
          if ("layout/item_select_label_0".equals(tag)) {
            return new ItemSelectLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTORGINETAG1: {
          if ("layout/item_select_orgine_tag1_0".equals(tag)) {
            return new ItemSelectOrgineTag1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_orgine_tag1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGUOGOODS: {
          if ("layout/item_suguo_goods_0".equals(tag)) {
            return new ItemSuguoGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suguo_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATESKINMINE: {
          if ("layout/item_template_skin_mine_0".equals(tag)) {
            return new ItemTemplateSkinMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_skin_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATESKINNAME: {
          if ("layout/item_template_skin_name_0".equals(tag)) {
            return new ItemTemplateSkinNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_skin_name is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONNECTEDWIFIITEM: {
          if ("layout/layout_connected_wifi_item_0".equals(tag)) {
            return new LayoutConnectedWifiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connected_wifi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTFILTER: {
          if ("layout/layout_content_filter_0".equals(tag)) {
            return new LayoutContentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERLAYOUT: {
          if ("layout/layout_number_layout_0".equals(tag)) {
            return new LayoutNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFLINEITEMGOODS: {
          if ("layout/layout_offline_item_goods_0".equals(tag)) {
            return new LayoutOfflineItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOWGOODS: {
          if ("layout/layout_show_goods_0".equals(tag)) {
            return new LayoutShowGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_show_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGPUTTYPELAYOUT: {
          if ("layout/marketing_put_type_layout_0".equals(tag)) {
            return new MarketingPutTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_put_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLERECORDITEM: {
          if ("layout/multiple_record_item_0".equals(tag)) {
            return new MultipleRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SAASORDERMORE: {
          if ("layout/saas_order_more_0".equals(tag)) {
            return new SaasOrderMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for saas_order_more is invalid. Received: " + tag);
        }
        case  LAYOUT_SAASORDERRECORDITEM: {
          if ("layout/saas_order_record_item_0".equals(tag)) {
            return new SaasOrderRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for saas_order_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFIRSTDIALOG: {
          if ("layout/select_first_dialog_0".equals(tag)) {
            return new SelectFirstDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_first_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTORIGINDIALOG: {
          if ("layout/select_origin_dialog_0".equals(tag)) {
            return new SelectOriginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_origin_dialog is invalid. Received: " + tag);
        }
        // The last case, local number 113. Case order does not affect which one runs, so a new
        // case may go anywhere in the switch as long as its label is unique.
        case  LAYOUT_WIFISELECT: {
          if ("layout/wifi_select_0".equals(tag)) {
            return new WifiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0. Every number from 1 to 113 has a case, and each case
    // returns or throws. Null tells the caller this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Variant for a binding whose root is several views. After its null-or-empty guard it looks up
   * the layout as the single-view method does and demands a tag on the first view. Its switch has
   * no cases, however. So every call either returns null or throws the missing-tag
   * RuntimeException, and none of this module's layouts is ever built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before any lookup. This guarantees views[0] exists
    // when it is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method. An id not in the table gives 0 and skips to the
    // null return without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of views are never touched. If
      // views[0] itself is null, getTag throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves this switch. Even a known layout with a tagged
      // first view reaches the final return null.
      switch(localizedLayoutId) {
      }
    }
    // Reached by every call that did not return or throw earlier.
    return null;
  }

  /**
   * Turns a root-view tag string into its R.layout id, the reverse of the tag check in
   * getDataBinder. A null tag or a string not in the table gives 0. For example,
   * "layout/item_goods_0" gives R.layout.item_goods, while "layout/item_goods_1" or "item_goods"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null call never touches InnerLayoutIdLookup, so the class is not
    // initialized by it. HashMap would accept a null key anyway, and the lookup would simply miss.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, which puts all 113 entries
    // before get executes; later calls reuse the filled map. tmpVal is an Integer, so a miss shows
    // up as null rather than as a number.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly on a miss would throw
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 3 give "_all", "bean",
   * "resolution" and "url". Any other id, negatives included, gives null, which is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and no default is substituted here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult for layouts outside this table. Each call builds a new
   * list holding one fresh instance of the base-adapters mapper from the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name is the same as this class's own. Importing it would
    // clash with DataBinderMapperImpl in this package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names. As a static nested class, it is initialized only on first
   * use of sKeys, which happens in convertBrIdToString. So the table is built only once a name is
   * asked for.
   */
  private static class InnerBrLookup {
    /**
     * Sized 4 for the four ids put below. Keys are the binding-variable ids and values are their
     * names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // In data binding, id 0 stands for all properties at once, hence the name _all, kept apart
      // from the named variables 1 to 3.
      sKeys.put(0, "_all");
      // Ids 1 to 3 follow in name order: bean, resolution, url.
      sKeys.put(1, "bean");
      sKeys.put(2, "resolution");
      sKeys.put(3, "url");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId, initialized the first time getLayoutId
   * reaches it. Each key is the exact tag a case in getDataBinder accepts, and each value is the
   * R.layout id whose local number selects that case. So feeding getLayoutId(tag) back into
   * getDataBinder, with a view carrying that tag, yields that case's binding; for
   * "layout/account_item_0" that is AccountItemBindingImpl.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 113 up to a table of 128. At the default 0.75 load factor that
     * gives a resize threshold of 96, so inserting all 113 entries grows the table once, to 256,
     * inside this static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(113);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same strings getDataBinder
      // compares. The fully qualified R here names the same class that the unqualified R in the
      // top static block resolves to, since both live in this package.
      sKeys.put("layout/account_item_0", com.calvirio.boundtick.R.layout.account_item);
      sKeys.put("layout/activity_bind_template1_0", com.calvirio.boundtick.R.layout.activity_bind_template1);
      sKeys.put("layout/activity_change_password_0", com.calvirio.boundtick.R.layout.activity_change_password);
      sKeys.put("layout/activity_connect_wifi_0", com.calvirio.boundtick.R.layout.activity_connect_wifi);
      sKeys.put("layout/activity_esl_list_template_0", com.calvirio.boundtick.R.layout.activity_esl_list_template);
      sKeys.put("layout/activity_focus_bind_template_0", com.calvirio.boundtick.R.layout.activity_focus_bind_template);
      sKeys.put("layout/activity_goods_detail_0", com.calvirio.boundtick.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_image_0", com.calvirio.boundtick.R.layout.activity_goods_image);
      sKeys.put("layout/activity_goods_image_check_0", com.calvirio.boundtick.R.layout.activity_goods_image_check);
      sKeys.put("layout/activity_handy_bind_0", com.calvirio.boundtick.R.layout.activity_handy_bind);
      sKeys.put("layout/activity_handy_unbind_0", com.calvirio.boundtick.R.layout.activity_handy_unbind);
      sKeys.put("layout/activity_input_wifi_0", com.calvirio.boundtick.R.layout.activity_input_wifi);
      sKeys.put("layout/activity_lumina_detail_0", com.calvirio.boundtick.R.layout.activity_lumina_detail);
      sKeys.put("layout/activity_lumina_monitor_0", com.calvirio.boundtick.R.layout.activity_lumina_monitor);
      sKeys.put("layout/activity_market_list_0", com.calvirio.boundtick.R.layout.activity_market_list);
      sKeys.put("layout/activity_marketing_detail_0", com.calvirio.boundtick.R.layout.activity_marketing_detail);
      sKeys.put("layout/activity_marketing_put_0", com.calvirio.boundtick.R.layout.activity_marketing_put);
      sKeys.put("layout/activity_marketing_put_confirm_0", com.calvirio.boundtick.R.layout.activity_marketing_put_confirm);
      sKeys.put("layout/activity_marketing_update_0", com.calvirio.boundtick.R.layout.activity_marketing_update);
      sKeys.put("layout/activity_monitor_detail_0", com.calvirio.boundtick.R.layout.activity_monitor_detail);
      sKeys.put("layout/activity_offline_change_price_0", com.calvirio.boundtick.R.layout.activity_offline_change_price);
      sKeys.put("layout/activity_preview_0", com.calvirio.boundtick.R.layout.activity_preview);
      sKeys.put("layout/activity_prismart_goods_detail_0", com.calvirio.boundtick.R.layout.activity_prismart_goods_detail);
      sKeys.put("layout/activity_prismart_goods_material_0", com.calvirio.boundtick.R.layout.activity_prismart_goods_material);
      sKeys.put("layout/activity_publish_template_0", com.calvirio.boundtick.R.layout.activity_publish_template);
      sKeys.put("layout/activity_render_template_0", com.calvirio.boundtick.R.layout.activity_render_template);
      sKeys.put("layout/activity_resource_show_0", com.calvirio.boundtick.R.layout.activity_resource_show);
      sKeys.put("layout/activity_rotate_0", com.calvirio.boundtick.R.layout.activity_rotate);
      sKeys.put("layout/activity_saas_order_record_0", com.calvirio.boundtick.R.layout.activity_saas_order_record);
      sKeys.put("layout/activity_search_lumina_0", com.calvirio.boundtick.R.layout.activity_search_lumina);
      sKeys.put("layout/activity_suguo_bind_edit_0", com.calvirio.boundtick.R.layout.activity_suguo_bind_edit);
      sKeys.put("layout/activity_suguo_goods_edit_0", com.calvirio.boundtick.R.layout.activity_suguo_goods_edit);
      sKeys.put("layout/activity_supper_0", com.calvirio.boundtick.R.layout.activity_supper);
      sKeys.put("layout/activity_system_bind_ap_0", com.calvirio.boundtick.R.layout.activity_system_bind_ap);
      sKeys.put("layout/activity_system_monitor_0", com.calvirio.boundtick.R.layout.activity_system_monitor);
      sKeys.put("layout/activity_system_template_0", com.calvirio.boundtick.R.layout.activity_system_template);
      sKeys.put("layout/activity_template_search_0", com.calvirio.boundtick.R.layout.activity_template_search);
      sKeys.put("layout/activity_template_skin_0", com.calvirio.boundtick.R.layout.activity_template_skin);
      sKeys.put("layout/attribute_select_dialog_0", com.calvirio.boundtick.R.layout.attribute_select_dialog);
      sKeys.put("layout/bottom_view_layout2_0", com.calvirio.boundtick.R.layout.bottom_view_layout2);
      sKeys.put("layout/dialog_stetement_0", com.calvirio.boundtick.R.layout.dialog_stetement);
      sKeys.put("layout/fm_focus_config_0", com.calvirio.boundtick.R.layout.fm_focus_config);
      sKeys.put("layout/fragment_config_detail_0", com.calvirio.boundtick.R.layout.fragment_config_detail);
      sKeys.put("layout/fragment_handy_unbinding_0", com.calvirio.boundtick.R.layout.fragment_handy_unbinding);
      sKeys.put("layout/fragment_input_goods_0", com.calvirio.boundtick.R.layout.fragment_input_goods);
      sKeys.put("layout/fragment_marketing_list_0", com.calvirio.boundtick.R.layout.fragment_marketing_list);
      sKeys.put("layout/fragment_offline_template_0", com.calvirio.boundtick.R.layout.fragment_offline_template);
      sKeys.put("layout/fragment_price_bind_0", com.calvirio.boundtick.R.layout.fragment_price_bind);
      sKeys.put("layout/fragment_price_bind_list_0", com.calvirio.boundtick.R.layout.fragment_price_bind_list);
      sKeys.put("layout/fragment_price_unbind_list_0", com.calvirio.boundtick.R.layout.fragment_price_unbind_list);
      sKeys.put("layout/fragment_select_template_0", com.calvirio.boundtick.R.layout.fragment_select_template);
      sKeys.put("layout/fragment_select_wifi_0", com.calvirio.boundtick.R.layout.fragment_select_wifi);
      sKeys.put("layout/fragment_send_render_data_0", com.calvirio.boundtick.R.layout.fragment_send_render_data);
      sKeys.put("layout/fragment_template_0", com.calvirio.boundtick.R.layout.fragment_template);
      sKeys.put("layout/goods_info_layout_0", com.calvirio.boundtick.R.layout.goods_info_layout);
      // This entry uses the resource name on both sides. It pairs the tip dialog tag with the tip
      // dialog resource, independent of the constant name used in the other two places.
      sKeys.put("layout/calvirio_tip_dialog_layout_0", com.calvirio.boundtick.R.layout.calvirio_tip_dialog_layout);
      sKeys.put("layout/home_tab_0", com.calvirio.boundtick.R.layout.home_tab);
      sKeys.put("layout/item_attribute_0", com.calvirio.boundtick.R.layout.item_attribute);
      sKeys.put("layout/item_change_price_error_goods_0", com.calvirio.boundtick.R.layout.item_change_price_error_goods);
      sKeys.put("layout/item_check_device_0", com.calvirio.boundtick.R.layout.item_check_device);
      sKeys.put("layout/item_check_goods_0", com.calvirio.boundtick.R.layout.item_check_goods);
      sKeys.put("layout/item_check_resolution_0", com.calvirio.boundtick.R.layout.item_check_resolution);
      sKeys.put("layout/item_custom_template_0", com.calvirio.boundtick.R.layout.item_custom_template);
      sKeys.put("layout/item_device_0", com.calvirio.boundtick.R.layout.item_device);
      sKeys.put("layout/item_dialog_price_bind1_0", com.calvirio.boundtick.R.layout.item_dialog_price_bind1);
      sKeys.put("layout/item_dialog_pricebind_0", com.calvirio.boundtick.R.layout.item_dialog_pricebind);
      sKeys.put("layout/item_epd_ap_0", com.calvirio.boundtick.R.layout.item_epd_ap);
      sKeys.put("layout/item_feed_0", com.calvirio.boundtick.R.layout.item_feed);
      sKeys.put("layout/item_focus_template_0", com.calvirio.boundtick.R.layout.item_focus_template);
      sKeys.put("layout/item_goods_0", com.calvirio.boundtick.R.layout.item_goods);
      sKeys.put("layout/item_goods_content_resolution_0", com.calvirio.boundtick.R.layout.item_goods_content_resolution);
      sKeys.put("layout/item_goods_img_0", com.calvirio.boundtick.R.layout.item_goods_img);
      sKeys.put("layout/item_goods_material_bottom_0", com.calvirio.boundtick.R.layout.item_goods_material_bottom);
      sKeys.put("layout/item_goods_price_0", com.calvirio.boundtick.R.layout.item_goods_price);
      sKeys.put("layout/item_goods_price_expand_0", com.calvirio.boundtick.R.layout.item_goods_price_expand);
      sKeys.put("layout/item_goods_video_0", com.calvirio.boundtick.R.layout.item_goods_video);
      sKeys.put("layout/item_goods_video_show_0", com.calvirio.boundtick.R.layout.item_goods_video_show);
      sKeys.put("layout/item_group_0", com.calvirio.boundtick.R.layout.item_group);
      sKeys.put("layout/item_lumina_moniter_0", com.calvirio.boundtick.R.layout.item_lumina_moniter);
      sKeys.put("layout/item_market_idea_0", com.calvirio.boundtick.R.layout.item_market_idea);
      sKeys.put("layout/item_market_idea_update_0", com.calvirio.boundtick.R.layout.item_market_idea_update);
      sKeys.put("layout/item_market_list_0", com.calvirio.boundtick.R.layout.item_market_list);
      sKeys.put("layout/item_market_material_0", com.calvirio.boundtick.R.layout.item_market_material);
      sKeys.put("layout/item_market_material_update_0", com.calvirio.boundtick.R.layout.item_market_material_update);
      sKeys.put("layout/item_marketing_check_0", com.calvirio.boundtick.R.layout.item_marketing_check);
      sKeys.put("layout/item_offline_template_0", com.calvirio.boundtick.R.layout.item_offline_template);
      sKeys.put("layout/item_prismart_bind_goods_count_0", com.calvirio.boundtick.R.layout.item_prismart_bind_goods_count);
      // The screen keys keep both numbers of the resource name. So "layout/item_screen_800_450_0"
      // and "layout/item_screen_450_800_0" are distinct keys leading to distinct R.layout ids.
      sKeys.put("layout/item_screen_1280_800_0", com.calvirio.boundtick.R.layout.item_screen_1280_800);
      sKeys.put("layout/item_screen_270_480_0", com.calvirio.boundtick.R.layout.item_screen_270_480);
      sKeys.put("layout/item_screen_450_800_0", com.calvirio.boundtick.R.layout.item_screen_450_800);
      sKeys.put("layout/item_screen_490_480_0", com.calvirio.boundtick.R.layout.item_screen_490_480);
      sKeys.put("layout/item_screen_800_1280_0", com.calvirio.boundtick.R.layout.item_screen_800_1280);
      sKeys.put("layout/item_screen_800_450_0", com.calvirio.boundtick.R.layout.item_screen_800_450);
      sKeys.put("layout/item_second_level_tag_0", com.calvirio.boundtick.R.layout.item_second_level_tag);
      sKeys.put("layout/item_select_label_0", com.calvirio.boundtick.R.layout.item_select_label);
      sKeys.put("layout/item_select_orgine_tag1_0", com.calvirio.boundtick.R.layout.item_select_orgine_tag1);
      sKeys.put("layout/item_suguo_goods_0", com.calvirio.boundtick.R.layout.item_suguo_goods);
      sKeys.put("layout/item_template_skin_mine_0", com.calvirio.boundtick.R.layout.item_template_skin_mine);
      sKeys.put("layout/item_template_skin_name_0", com.calvirio.boundtick.R.layout.item_template_skin_name);
      sKeys.put("layout/layout_connected_wifi_item_0", com.calvirio.boundtick.R.layout.layout_connected_wifi_item);
      sKeys.put("layout/layout_content_filter_0", com.calvirio.boundtick.R.layout.layout_content_filter);
      sKeys.put("layout/layout_number_layout_0", com.calvirio.boundtick.R.layout.layout_number_layout);
      sKeys.put("layout/layout_offline_item_goods_0", com.calvirio.boundtick.R.layout.layout_offline_item_goods);
      sKeys.put("layout/layout_search_0", com.calvirio.boundtick.R.layout.layout_search);
      sKeys.put("layout/layout_show_goods_0", com.calvirio.boundtick.R.layout.layout_show_goods);
      sKeys.put("layout/layout_title_0", com.calvirio.boundtick.R.layout.layout_title);
      sKeys.put("layout/marketing_put_type_layout_0", com.calvirio.boundtick.R.layout.marketing_put_type_layout);
      sKeys.put("layout/multiple_record_item_0", com.calvirio.boundtick.R.layout.multiple_record_item);
      sKeys.put("layout/saas_order_more_0", com.calvirio.boundtick.R.layout.saas_order_more);
      sKeys.put("layout/saas_order_record_item_0", com.calvirio.boundtick.R.layout.saas_order_record_item);
      sKeys.put("layout/select_first_dialog_0", com.calvirio.boundtick.R.layout.select_first_dialog);
      sKeys.put("layout/select_origin_dialog_0", com.calvirio.boundtick.R.layout.select_origin_dialog);
      // The last of 113 entries, one for each put in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // one table but not the other would make getDataBinder and getLayoutId disagree about it.
      sKeys.put("layout/wifi_select_0", com.calvirio.boundtick.R.layout.wifi_select);
    }
  }
}
