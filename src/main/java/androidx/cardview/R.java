package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
 "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
 "<code>#<i>aarrggbb</i></code>".
<p>This may also be a reference to a resource (in the form
 "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
 theme attribute (in the form
 "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
 containing a value of this type.
     */
    public static final int cardBackgroundColor = 0x7f03006e;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int cardCornerRadius = 0x7f03006f;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int cardElevation = 0x7f030070;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int cardMaxElevation = 0x7f030072;
    /** <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int cardPreventCornerOverlap = 0x7f030073;
    /** <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int cardUseCompatPadding = 0x7f030074;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int contentPadding = 0x7f0300c4;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int contentPaddingBottom = 0x7f0300c5;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int contentPaddingLeft = 0x7f0300c6;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int contentPaddingRight = 0x7f0300c7;
    /** <p>May be a dimension value, which is a floating point number appended with a
unit such as <code><i>14</i>sp</code>.
Available units are: px (pixels), dip (device independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
<p>May also be a regular dimension value, which is a floating point
number appended with "<code>px</code>" indicating pixels.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
     */
    public static final int contentPaddingTop = 0x7f0300c8;
    /**  Default CardView style 
     <p>This is a reference to a theme
         attribute that will hold a reference to the style
         resource for the default style of a widget.
     */
    public static final int cardViewStyle = 0x7f030075;
  }
  public static final class color {
    /**  Default CardView dark theme background color 
     */
    public static final int cardview_dark_background = 0x7f05002f;
    /**  Default CardView light theme background color 
     */
    public static final int cardview_light_background = 0x7f050030;
    /**  Default CardView shadow end color 
     */
    public static final int cardview_shadow_end_color = 0x7f050031;
    /**  Default CardView shadow start color 
     */
    public static final int cardview_shadow_start_color = 0x7f050032;
  }
  public static final class dimen {
    /**  Default CardView touchable area extra padding 
     */
    public static final int cardview_compat_inset_shadow = 0x7f060055;
    /**  Default CardView default elevation 
     */
    public static final int cardview_default_elevation = 0x7f060056;
    /**  Default CardView default radius 
     */
    public static final int cardview_default_radius = 0x7f060057;
  }
  public static final class style {
    /**  Base style for CardView theme. Removes shadow on pre-L where native shadow may exist 
     */
    public static final int Base_CardView = 0x7f100013;
    /**  Default CardView style 
     */
    public static final int CardView = 0x7f1000df;
    public static final int CardView_Dark = 0x7f1000e0;
    public static final int CardView_Light = 0x7f1000e1;
  }
  public static final class styleable {
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f030072, 0x7f030073, 0x7f030074, 0x7f0300c4, 0x7f0300c5, 0x7f0300c6, 0x7f0300c7, 0x7f0300c8 };
    /**  The background color of the card. 
<p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**  The radius of the card corners. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;
    /**  The initial Z-axis value for the card. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_cardElevation
     */
    public static final int CardView_cardElevation = 4;
    /**  The maximum Z-axis value for the card. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;
    /**  Whether CardView should add extra padding to content to avoid overlaps with the card corners in 
          API Lollipop or above. This is useful to avoid painting non-intersecting areas of the card when 
          <code>cardElevation</code> is set and <code>cardCornersRadius &gt; 0</code>.
          <p>If CardView is used in lists, it is recommended to set this parameter to true to avoid
          unexpected trails around the card due to the re-usable views.
          <p>
          CardView in API Lollipop
          may have different content sizes compared to the previous versions.
          This attribute only changes the behavior in API Lollipop.
          <p>
          Default value is true which avoids overlapping elevated content with card corners.
          Setting this value to false will prevent adding extra padding and might result in visually 
          better card widths.
          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**  Whether CardView should add extra padding around the card to compensate for the 
          <code>cardElevation</code>. Since API Lollipop, CardView does not need additional padding 
          since it uses native implementation for shadows.
          <p>Due to possible changes in shadow sizes and rendering of the outline borders, CardView in 
          API Lollipop may have a slightly different content area compared to previous versions.
          Enabling this variable will make sure that CardView panes sizes will be identical
          in all SDK versions.
          <p>Since the actual value changes depending on the SDK version used, try to avoid setting 
          absolute sizes when this property is enabled. Instead, use <code>layout_gravity</code>,
          <code>match_parent</code> or <code>wrap_content</code> params to position the card.
          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**  Inner padding between the edges of the Card and children of the 
         CardView. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_contentPadding
     */
    public static final int CardView_contentPadding = 8;
    /**  Inner padding between the bottom edge of the Card and children of the 
    CardView. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**  Inner padding between the left edge of the Card and children of the 
    CardView. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**  Inner padding between the right edge of the Card and children of the 
    CardView. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;
    /**  Inner padding between the top edge of the Card and children of the 
    CardView. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref androidx.cardview.R.styleable#CardView_contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;
    /**  The minimum width the card should preserve. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref android.R.styleable#CardView_android_minWidth
     */
    public static final int CardView_android_minWidth = 0;
    /**  The minimum height the card should preserve. 
<p>May be a dimension value, which is a floating point number appended with a
          unit such as <code><i>14</i>sp</code>.
          Available units are: px (pixels), dip (device independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>May also be a regular dimension value, which is a floating point
          number appended with "<code>px</code>" indicating pixels.
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr ref android.R.styleable#CardView_android_minHeight
     */
    public static final int CardView_android_minHeight = 1;
  }
}
