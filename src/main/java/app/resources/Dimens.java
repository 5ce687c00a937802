/*
 * Maps each dimension resource name to an int id through public static final int fields of a final
 * class. Fields with a literal initializer are compile-time constants. The twelve declared without
 * one are blank finals that the static block at the end assigns. Ids rise strictly in declaration
 * order across both kinds of field, so sorting fields by value gives the declaration order. No
 * field can change once class initialization finishes.
 */
package app.resources;

/**
 * Android resources for the `dimen` resources type.
 */
public final class Dimens {

  /**
   * Initialized with a literal, so this is a compile-time constant: classes compiled against it
   * copy the value into their own bytecode, and a change here reaches them only when they are
   * recompiled.
   */
  public static final int abc_action_bar_content_inset_material = 2131165844;

  public static final int abc_action_bar_content_inset_with_nav = 2131165845;

  public static final int abc_action_bar_default_height_material = 2131165846;

  public static final int abc_action_bar_default_padding_end_material = 2131165847;

  public static final int abc_action_bar_default_padding_start_material = 2131165848;

  public static final int abc_action_bar_elevation_material = 2131165849;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

  /**
   * Declared without an initializer, so it is a blank final that the static block must assign. It
   * is not a constant variable, so other classes read it from this class at run time, and that
   * first read runs this class's initialization. It also cannot serve as a switch case label or an
   * annotation element value.
   */
  public static final int abc_action_bar_stacked_max_height;

  /**
   * Its value, 2131165854, follows 2131165853 of the field above and precedes 2131165855 of the
   * next, so the ascending order holds across inline and static-block assignments.
   */
  public static final int abc_action_bar_stacked_tab_max_width;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

  public static final int abc_action_button_min_height_material = 2131165857;

  public static final int abc_action_button_min_width_material = 2131165858;

  public static final int abc_action_button_min_width_overflow_material = 2131165859;

  public static final int abc_alert_dialog_button_bar_height = 2131165860;

  public static final int abc_alert_dialog_button_dimen = 2131165861;

  public static final int abc_button_inset_horizontal_material = 2131165862;

  public static final int abc_button_inset_vertical_material = 2131165863;

  public static final int abc_button_padding_horizontal_material = 2131165864;

  public static final int abc_button_padding_vertical_material = 2131165865;

  /**
   * Assigned 2131165866 in the static block, between the inline 2131165865 and 2131165868; a
   * switch over these ids cannot use it as a case label, unlike its inline neighbours.
   */
  public static final int abc_cascading_menus_min_smallest_width;

  /**
   * Like every blank final here, removing its assignment from the static block is a compile error,
   * since a static blank final must be definitely assigned when initialization ends.
   */
  public static final int abc_config_prefDialogWidth;

  public static final int abc_control_corner_material = 2131165868;

  public static final int abc_control_inset_material = 2131165869;

  public static final int abc_control_padding_material = 2131165870;

  public static final int abc_dialog_corner_radius_material = 2131165871;

  public static final int abc_dialog_fixed_height_major = 2131165872;

  public static final int abc_dialog_fixed_height_minor = 2131165873;

  public static final int abc_dialog_fixed_width_major = 2131165874;

  public static final int abc_dialog_fixed_width_minor = 2131165875;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

  public static final int abc_dialog_list_padding_top_no_title = 2131165877;

  public static final int abc_dialog_min_width_major = 2131165878;

  public static final int abc_dialog_min_width_minor = 2131165879;

  public static final int abc_dialog_padding_material = 2131165880;

  public static final int abc_dialog_padding_top_material = 2131165881;

  public static final int abc_dialog_title_divider_material = 2131165882;

  public static final int abc_disabled_alpha_material_dark = 2131165883;

  public static final int abc_disabled_alpha_material_light = 2131165884;

  /**
   * Takes 2131165885, and the next field 2131165886, in the static block, filling the gap between
   * 2131165884 above and 2131165887 below.
   */
  public static final int abc_dropdownitem_icon_width;

  public static final int abc_dropdownitem_text_padding_left;

  public static final int abc_dropdownitem_text_padding_right = 2131165887;

  public static final int abc_edit_text_inset_bottom_material = 2131165888;

  public static final int abc_edit_text_inset_horizontal_material = 2131165889;

  public static final int abc_edit_text_inset_top_material = 2131165890;

  public static final int abc_floating_window_z = 2131165891;

  public static final int abc_list_item_height_large_material = 2131165892;

  public static final int abc_list_item_height_material = 2131165893;

  public static final int abc_list_item_height_small_material = 2131165894;

  public static final int abc_list_item_padding_horizontal_material = 2131165895;

  public static final int abc_panel_menu_list_width = 2131165896;

  public static final int abc_progress_bar_height_material = 2131165897;

  /**
   * Paired with the next field as blank finals receiving 2131165898 and 2131165899, which sit
   * between the inline 2131165897 and 2131165900.
   */
  public static final int abc_search_view_preferred_height;

  public static final int abc_search_view_preferred_width;

  public static final int abc_seekbar_track_background_height_material = 2131165900;

  public static final int abc_seekbar_track_progress_height_material = 2131165901;

  public static final int abc_select_dialog_padding_start_material = 2131165902;

  public static final int abc_switch_padding = 2131165903;

  public static final int abc_text_size_body_1_material = 2131165904;

  public static final int abc_text_size_body_2_material = 2131165905;

  public static final int abc_text_size_button_material = 2131165906;

  public static final int abc_text_size_caption_material = 2131165907;

  public static final int abc_text_size_display_1_material = 2131165908;

  public static final int abc_text_size_display_2_material = 2131165909;

  public static final int abc_text_size_display_3_material = 2131165910;

  public static final int abc_text_size_display_4_material = 2131165911;

  public static final int abc_text_size_headline_material = 2131165912;

  public static final int abc_text_size_large_material = 2131165913;

  public static final int abc_text_size_medium_material = 2131165914;

  public static final int abc_text_size_menu_header_material = 2131165915;

  public static final int abc_text_size_menu_material = 2131165916;

  public static final int abc_text_size_small_material = 2131165917;

  public static final int abc_text_size_subhead_material = 2131165918;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165919;

  public static final int abc_text_size_title_material = 2131165920;

  public static final int abc_text_size_title_material_toolbar = 2131165921;

  /**
   * Here the values jump from 2131165921 to 2131165929, so ids are not contiguous from field to
   * field; an id found by adding an offset to another may match no field in this class.
   */
  public static final int compat_button_inset_horizontal_material = 2131165929;

  public static final int compat_button_inset_vertical_material = 2131165930;

  public static final int compat_button_padding_horizontal_material = 2131165931;

  public static final int compat_button_padding_vertical_material = 2131165932;

  public static final int compat_control_corner_material = 2131165933;

  public static final int compat_notification_large_icon_max_height = 2131165934;

  public static final int compat_notification_large_icon_max_width = 2131165935;

  /**
   * Another jump, from 2131165935 to 2131165983; order by value still matches declaration order.
   */
  public static final int disabled_alpha_material_dark = 2131165983;

  public static final int disabled_alpha_material_light = 2131165984;

  public static final int highlight_alpha_material_colored = 2131165988;

  public static final int highlight_alpha_material_dark = 2131165989;

  public static final int highlight_alpha_material_light = 2131165990;

  public static final int hint_alpha_material_dark = 2131165991;

  public static final int hint_alpha_material_light = 2131165992;

  public static final int hint_pressed_alpha_material_dark = 2131165993;

  public static final int hint_pressed_alpha_material_light = 2131165994;

  /**
   * From 2131165994 the values jump to 2131166144, the widest jump in this class, then rise by one
   * per field for fifteen fields up to 2131166158.
   */
  public static final int notification_action_icon_size = 2131166144;

  public static final int notification_action_text_size = 2131166145;

  public static final int notification_big_circle_margin = 2131166146;

  public static final int notification_content_margin_start = 2131166147;

  public static final int notification_large_icon_height = 2131166148;

  public static final int notification_large_icon_width = 2131166149;

  public static final int notification_main_column_padding_top = 2131166150;

  public static final int notification_media_narrow_margin = 2131166151;

  public static final int notification_right_icon_size = 2131166152;

  public static final int notification_right_side_padding_top = 2131166153;

  public static final int notification_small_icon_background_padding = 2131166154;

  public static final int notification_small_icon_size_as_large = 2131166155;

  public static final int notification_subtext_size = 2131166156;

  public static final int notification_top_pad = 2131166157;

  public static final int notification_top_pad_large_text = 2131166158;

  /**
   * Values resume at 2131166164; this last group mixes inline constants with four blank finals
   * assigned in the static block.
   */
  public static final int tooltip_corner_radius = 2131166164;

  public static final int tooltip_horizontal_padding = 2131166165;

  public static final int tooltip_margin = 2131166166;

  /**
   * Receives 2131166167, and the next field 2131166168, in the static block, between the inline
   * 2131166166 and 2131166169.
   */
  public static final int tooltip_precise_anchor_extra_offset;

  public static final int tooltip_precise_anchor_threshold;

  public static final int tooltip_vertical_padding = 2131166169;

  /**
   * Last two blank finals, given 2131166170 and 2131166171, the highest ids in this class.
   */
  public static final int tooltip_y_offset_non_touch;

  public static final int tooltip_y_offset_touch;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // Assignments run in declaration order, and each of the twelve blank finals above appears
    // exactly once here; once this block completes, every field holds its id and none can be
    // reassigned.
    abc_action_bar_stacked_max_height = 2131165853;
    abc_action_bar_stacked_tab_max_width = 2131165854;
    abc_cascading_menus_min_smallest_width = 2131165866;
    abc_config_prefDialogWidth = 2131165867;
    abc_dropdownitem_icon_width = 2131165885;
    abc_dropdownitem_text_padding_left = 2131165886;
    abc_search_view_preferred_height = 2131165898;
    abc_search_view_preferred_width = 2131165899;
    tooltip_precise_anchor_extra_offset = 2131166167;
    tooltip_precise_anchor_threshold = 2131166168;
    tooltip_y_offset_non_touch = 2131166170;
    tooltip_y_offset_touch = 2131166171;
  }
}
