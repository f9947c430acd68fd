/*
 * Builds a complete detail screen in code and exposes setters that fill it in afterwards. A white
 * vertical root holds a title bar, a weighted scroll area and a footer row of three buttons. The
 * scroll area holds four labelled values in a two-column table, collapsible content text, a
 * preview strip, and a list section where a two-column grid alternates with a progress spinner. A
 * second gallery is added to this RelativeLayout after the root, so when shown it covers it. The
 * package-visible fields are shared with ExpandToggleListener, GalleryItemHandler and
 * PreviewItemHandler, which change them on clicks.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calneren.android.prettygreeting.ui.BitmapAdapter;
import com.calneren.android.prettygreeting.ui.util.DisplayUtils;
import com.calneren.android.prettygreeting.ui.util.DrawableUtils;
import com.calneren.android.prettygreeting.ui.util.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * It is its own click and item-click listener: the tagged arrow and footer views and the grid
 * register this object, and onClick and onItemClick relay the events to whatever listeners the
 * caller supplied.
 */
public class GreetingDetailView extends RelativeLayout implements
		DetailPanel, View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView iconView;
	private TextView titleView;
	/**
	 * Package-visible so ExpandToggleListener can change its line limit; it starts at five lines
	 * to match collapsed being true.
	 */
	TextView contentView;
	/**
	 * Package-visible so ExpandToggleListener can swap its image between drawable 1 (collapsed)
	 * and 13 (expanded).
	 */
	ImageView expandButton;

	private TextView firstValue;
	private TextView secondValue;
	private TextView thirdValue;
	private TextView fourthValue;

	private LinearLayout rootLayout;
	/**
	 * Holds the spinner in the same frame as gridView; the constructor, showGrid, showProgress and
	 * setGridItems always set the two to opposite visibility, and the spinner is the one showing
	 * after construction.
	 */
	private FrameLayout progressHolder;

	private ImageGrid gridView;
	/**
	 * Gets PreviewItemHandler, so a tap here opens bottomGallery at the same position.
	 */
	ImageGallery topGallery;
	/**
	 * Package-visible so both gallery click handlers can show, hide and select in it.
	 */
	ImageGallery bottomGallery;
	private PreviewStrip previewStrip;

	private ImageView arrowIcon;
	private TextView buttonLabel;

	private BitmapAdapter adapter;
	/**
	 * Shared expand state: true means the content text is limited to five lines; only
	 * ExpandToggleListener flips it.
	 */
	boolean collapsed = true;

	/**
	 * One instance is attached to both contentView and expandButton, so tapping either one toggles
	 * the same state.
	 */
	private OnClickListener toggleListener;

	protected Context context;
	
	/**
	 * Null until setClickListener is called; onClick drops clicks while it is null.
	 */
	private View.OnClickListener clickListener; 
	
	/**
	 * All building happens inside one try block with an empty catch, so if a step throws, every
	 * field assigned after it stays null and the matching setter would then throw a
	 * NullPointerException.
	 */
	public GreetingDetailView(Context context) {
		super(context);
		// Created before this.context is assigned; that order is harmless because the listener
		// reads owner.context only when clicked.
		toggleListener = new ExpandToggleListener(this);
		this.context = context;
		try {
			rootLayout = new LinearLayout(context);
			rootLayout.setId(0);
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			rootLayout.setBackgroundColor(Color.WHITE);
			// Added first, so bottomGallery, added last, is drawn above it.
			this.addView(rootLayout ,new LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			// All three stops are equal, so the gradient paints one flat colour.
			int[] colors = {-13514802,-13514802,-13514802};
			int textColor = Color.parseColor(StringResources.titleColor);
			LinearLayout titleBar = new LinearLayout(context);
			titleBar.setOrientation(LinearLayout.HORIZONTAL);
			GradientDrawable titleBack = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			titleBar.setBackgroundDrawable(titleBack);
			rootLayout.addView(titleBar, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			// A 1-pixel-high strip whose background colour draws a horizontal rule under the title
			// bar.
			LinearLayout divider = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			params.gravity = Gravity.CENTER_VERTICAL;
			divider.setBackgroundColor(-4604739);
			rootLayout.addView(divider, params);
			iconView = new ImageView(context);
			iconView.setImageResource(android.R.drawable.sym_def_app_icon);
			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			iconParams.gravity = Gravity.CENTER_VERTICAL;
			iconParams.setMargins(DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 3), DisplayUtils.dipToPx(context, 5));
			titleBar.addView(iconView, iconParams);
			titleView = new TextView(context); 
			titleView.setText(""); 
			titleView.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
			titleView.setPadding(15, 5, 5, 5);
			titleBar.addView(titleView);
			// Weight 1 makes the scroll area take the height left over by the title bar, rules and
			// footer, which keeps the footer at the bottom of the root.
			ScrollView scrollView = new ScrollView(context);
			rootLayout.addView(scrollView, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, 1.0f));
			LinearLayout scrollContent = new LinearLayout(context);
			scrollContent.setOrientation(LinearLayout.VERTICAL);
			scrollContent.setPadding(DisplayUtils.dipToPx(context, 8), DisplayUtils.dipToPx(context, 10), DisplayUtils.dipToPx(context, 8), DisplayUtils.dipToPx(context, 6));
			scrollView.addView(scrollContent, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			LinearLayout valuesRow = new LinearLayout(context);
			scrollContent.addView(valuesRow, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			LinearLayout valuesLayout = new LinearLayout(context);
			valuesLayout.setOrientation(LinearLayout.VERTICAL);
			valuesRow.addView(valuesLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			// The first row stays empty. upperValuesRow holds the first and second values and
			// lowerValuesRow the third and fourth, giving two columns.
			TableLayout table = new TableLayout(context);
			TableRow emptyRow = new TableRow(context);
			TableRow upperValuesRow = new TableRow(context);
			TableRow lowerValuesRow = new TableRow(context);
			table.addView(emptyRow);
			table.addView(upperValuesRow);
			table.addView(lowerValuesRow);
			valuesLayout.addView(table);
			
			// Starts as the label and full-width colon only; setFirstValue later replaces the
			// whole text with label, colon, space and value. A single line with an end ellipsis
			// keeps long values from widening the table.
			firstValue = new TextView(context);
			firstValue.setText(StringResources.firstLabel+"：");
			firstValue.setTextSize(15);
			firstValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			firstValue.setTextColor(-9144456);
			firstValue.setSingleLine();
			firstValue.setEllipsize(TextUtils.TruncateAt.END);
			upperValuesRow.addView(firstValue);
			
			secondValue = new TextView(context);
			secondValue.setText(StringResources.secondLabel+"：");
			secondValue.setTextSize(15);
			secondValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			secondValue.setTextColor(-9144456);
			secondValue.setSingleLine();
			secondValue.setEllipsize(TextUtils.TruncateAt.END);
			upperValuesRow.addView(secondValue);
			
			thirdValue = new TextView(context);
			thirdValue.setText(StringResources.thirdLabel+"：");
			thirdValue.setTextSize(15);
			thirdValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			thirdValue.setTextColor(-9144456);
			thirdValue.setSingleLine();
			thirdValue.setEllipsize(TextUtils.TruncateAt.END);
			lowerValuesRow.addView(thirdValue);
			
			fourthValue = new TextView(context);
			fourthValue.setText(StringResources.fourthLabel+"：");
			fourthValue.setTextSize(15);
			fourthValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			fourthValue.setTextColor(-9144456);
			fourthValue.setSingleLine();
			fourthValue.setEllipsize(TextUtils.TruncateAt.END);
			lowerValuesRow.addView(fourthValue);
			
			
			
			LinearLayout contentBox = new LinearLayout(context);
			contentBox.setOrientation(LinearLayout.VERTICAL);
			scrollContent.addView(contentBox, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			LinearLayout contentLabelRow = new LinearLayout(context);
			LinearLayout.LayoutParams contentLabelRowParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			contentLabelRowParams.topMargin = contentLabelRowParams.bottomMargin = DisplayUtils.dipToPx(context, 2);
			contentBox.addView(contentLabelRow, contentLabelRowParams);
			TextView contentLabel = new TextView(context);
			contentLabel.setText(StringResources.contentLabel+" ");
			contentLabel.setTextColor(-9144456);
			contentLabel.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			contentLabelRow.addView(contentLabel);
			LinearLayout contentDivider = new LinearLayout(context);
			LinearLayout.LayoutParams contentDividerParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			contentDividerParams.gravity = Gravity.CENTER_VERTICAL;
			contentDividerParams.leftMargin = contentDividerParams.rightMargin = DisplayUtils.dipToPx(context, 8);
			contentDivider.setBackgroundColor(-4604739);
			contentLabelRow.addView(contentDivider, contentDividerParams);
			
			contentView = new TextView(context);
			// Five lines matches the initial collapsed state and the limit ExpandToggleListener
			// restores when collapsing.
			contentView.setMaxLines(5); 
			contentView.setText("");
			contentView.setTextSize(16);
			contentView.setTextColor(Color.BLACK);
			contentView.setPadding(DisplayUtils.dipToPx(context, 10), 0, DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5));
			contentView.setLineSpacing(DisplayUtils.dipToPx(context, 5), 1.0f);
			contentBox.addView(contentView);
			
			expandButton = new ImageView(context);
			// Drawable 1 is the same image ExpandToggleListener sets for the collapsed state.
			expandButton.setImageDrawable(DrawableUtils.getDrawable(context, 1));
			LinearLayout.LayoutParams expandParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			expandParams.rightMargin = DisplayUtils.dipToPx(context, 10);
			expandParams.gravity = Gravity.RIGHT;
			contentBox.addView(expandButton, expandParams);
			expandButton.setOnClickListener(toggleListener);
			contentView.setOnClickListener(toggleListener);
			
			LinearLayout previewHolder = new LinearLayout(context);
			scrollContent.addView(previewHolder, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
			
			topGallery = new ImageGallery(context);
			topGallery.setBackgroundColor(Color.rgb(236, 236, 236));
			topGallery.setUnselectedAlpha(1.1f);
			topGallery.setPadding(0, 20, 0, 40);

			topGallery.setSpacing(10);
			topGallery.setFadingEdgeLength(0);

			// topGallery receives these two bitmaps only when both are non-null.
			final Bitmap defaultLeftImg = DrawableUtils.getBitmap(context, 11);
			final Bitmap defaultRightImg = DrawableUtils.getBitmap(context, 12);

		    // Fixing the density at DENSITY_HIGH makes Android scale these bitmaps by screen dpi / 240
		    // when drawing them.
		    if(defaultLeftImg!=null){defaultLeftImg.setDensity(DisplayMetrics.DENSITY_HIGH);}
		    if(defaultRightImg!=null){defaultRightImg.setDensity(DisplayMetrics.DENSITY_HIGH);}
			if (defaultLeftImg != null && defaultRightImg != null) {
				topGallery.setDefaultImages(defaultLeftImg, defaultRightImg);
			}
			previewStrip = new PreviewStrip(context);
			LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			previewParams.topMargin = DisplayUtils.dipToPx(this.context, 4);
			previewHolder.addView(previewStrip, previewParams);
			// Gives the strip this view as its DetailPanel.
			previewStrip.setPanel(this);
			LinearLayout previewDivider = new LinearLayout(context);
			LinearLayout.LayoutParams previewDividerParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			previewDividerParams.gravity = Gravity.CENTER_VERTICAL;
			previewDividerParams.topMargin = DisplayUtils.dipToPx(context, 10);
			previewDivider.setBackgroundColor(-4604739);
			scrollContent.addView(previewDivider, previewDividerParams);
			LinearLayout listBox = new LinearLayout(context);
			listBox.setOrientation(LinearLayout.VERTICAL);
			scrollContent.addView(listBox, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			FrameLayout listHeader = new FrameLayout(context);
			LinearLayout.LayoutParams listHeaderParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			listHeaderParams.topMargin = listHeaderParams.bottomMargin = DisplayUtils.dipToPx(context, 2);
			listBox.addView(listHeader, listHeaderParams);
			TextView listTitle = new TextView(context);
			listTitle.setText(StringResources.listLabel + "：");
			listTitle.setTextColor(Color.BLACK);
			listTitle.setTextSize(16);
			FrameLayout.LayoutParams listTitleParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			listTitleParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			listHeader.addView(listTitle, listTitleParams);
			ImageView arrowImg = new ImageView(context);
			// Pressed is added before enabled because StateListDrawable uses the first entry whose
			// states match; a pressed view is also enabled, so the other order would never show
			// the pressed image.
			StateListDrawable arrow = new StateListDrawable();
			Drawable arrowPressed = DrawableUtils.getDrawable(context, 7);
			arrow.addState(new int[] { android.R.attr.state_pressed }, arrowPressed);

			Drawable arrowNormal = DrawableUtils.getDrawable(context, 6);
			arrow.addState(new int[] { android.R.attr.state_enabled }, arrowNormal);
			arrowImg.setBackgroundDrawable(arrow);
			FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			arrowParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			arrowParams.rightMargin = DisplayUtils.dipToPx(context, 8);
			// Tags tell the clicks apart once onClick relays them: 1 centre button, 2 left, 3
			// right, 4 this arrow.
			arrowImg.setTag(4);
			arrowImg.setOnClickListener(this);
			listHeader.addView(arrowImg, arrowParams);

			LinearLayout listDivider = new LinearLayout(context);
			LinearLayout.LayoutParams listDividerParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			listDividerParams.gravity = Gravity.CENTER_VERTICAL;
			listDivider.setBackgroundColor(-4604739);
			listBox.addView(listDivider, listDividerParams);

			FrameLayout gridHolder = new FrameLayout(context);
			listBox.addView(gridHolder, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			gridView = new ImageGrid(context);
			FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL);
			gridParams.gravity = Gravity.CENTER_VERTICAL;
			gridView.setNumColumns(2);
			gridView.setVerticalSpacing(0);
			gridView.setHorizontalSpacing(-1);

			// Grid taps go to onItemClick, which relays them to itemClickListener.
			gridView.setOnItemClickListener(this);
			// Hidden at first while the spinner shows; setGridItems or showGrid reverses that.
			gridView.setVisibility(View.GONE);
			gridHolder.addView(gridView, gridParams);
			// progress bar
			progressHolder = new FrameLayout(context);
			gridHolder.addView(progressHolder, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			ProgressBar progress = new ProgressBar(context);
			FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			progressParams.gravity = Gravity.CENTER;
			progressHolder.addView(progress, progressParams);
			progressHolder.setVisibility(View.VISIBLE);

			LinearLayout footerDivider = new LinearLayout(context);
			LinearLayout.LayoutParams footerDividerParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			footerDividerParams.gravity = Gravity.CENTER_VERTICAL;
			footerDivider.setBackgroundColor(-4604739);
			// The footer rule and footer come after the weighted scroll area, so they sit below it
			// at the bottom of the root.
			rootLayout.addView(footerDivider, footerDividerParams);
			FrameLayout footerHolder = new FrameLayout(context);
			LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			footerParams.gravity = Gravity.BOTTOM;
			rootLayout.addView(footerHolder, footerParams);

			LinearLayout footerContent = new LinearLayout(context);
			footerContent.setOrientation(LinearLayout.VERTICAL);
			LinearLayout buttonRow = new LinearLayout(context);
			footerContent.addView(buttonRow);
			FrameLayout.LayoutParams footerContentParams = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			footerContentParams.gravity = Gravity.CENTER;
			footerHolder.addView(footerContent, footerContentParams);

			// Equal stops again, so the footer background is one flat colour.
			int[] footerColors = {-4144960,-4144960,-4144960};
			GradientDrawable footerBack = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, footerColors);
			footerHolder.setBackgroundDrawable(footerBack);

			LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			leftParams.gravity = Gravity.CENTER;
			leftParams.setMargins(DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 0), DisplayUtils.dipToPx(context, 5));
			Button leftButton = new Button(context);
			StateListDrawable leftStates = new StateListDrawable();
			Drawable leftPressed = DrawableUtils.getDrawable(context, 15);
			leftStates.addState(new int[] { android.R.attr.state_pressed }, leftPressed);

			Drawable leftNormal = DrawableUtils.getDrawable(context, 14);
			leftStates.addState(new int[] { android.R.attr.state_enabled }, leftNormal);
			leftButton.setBackgroundDrawable(leftStates);
			buttonRow.addView(leftButton, leftParams);
			leftButton.setTag(2);
			leftButton.setOnClickListener(this);

			LinearLayout center = new LinearLayout(context);
			center.setGravity(Gravity.CENTER);

			StateListDrawable centerStates = new StateListDrawable();
			Drawable centerPressed = DrawableUtils.getNinePatchDrawable(context, 3);
			Drawable centerNormal = DrawableUtils.getNinePatchDrawable(context, 2);
			// The nine-patch lookups may return null; only states with a drawable are added, so
			// with neither the centre gets an empty background.
			if (centerPressed != null)
				centerStates.addState(new int[] { android.R.attr.state_pressed }, centerPressed);
			if (centerNormal != null)
				centerStates.addState(new int[] { android.R.attr.state_enabled }, centerNormal);
			center.setBackgroundDrawable(centerStates);
			center.setTag(1);
			center.setOnClickListener(this);

			LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			centerParams.setMargins(DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 0),
					DisplayUtils.dipToPx(context, 5));
			// Weight 1 lets the centre stretch over the width the left and right buttons leave.
			centerParams.weight = 1.0f;
			centerParams.gravity = Gravity.CENTER;
			buttonRow.addView(center, centerParams);
			arrowIcon = new ImageView(context);
			arrowIcon.setBackgroundDrawable(DrawableUtils.getDrawable(context, 4));
			LinearLayout.LayoutParams arrowIconParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			arrowIconParams.rightMargin = DisplayUtils.dipToPx(context, 5);
			center.addView(arrowIcon, arrowIconParams);
			buttonLabel = new TextView(context); 
			buttonLabel.setText(StringResources.buttonText);
			buttonLabel.setTextColor(Color.WHITE);
			buttonLabel.setTextSize(20);
			center.addView(buttonLabel, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rightParams.setMargins(DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 5));
			rightParams.gravity = Gravity.CENTER;
			Button rightButton = new Button(context);
			StateListDrawable rightStates = new StateListDrawable();
			Drawable rightPressed = DrawableUtils.getDrawable(context, 9);
			rightStates.addState(new int[] { android.R.attr.state_pressed }, rightPressed);

			Drawable rightNormal = DrawableUtils.getDrawable(context, 8);
			rightStates.addState(new int[] { android.R.attr.state_enabled }, rightNormal);
			rightButton.setBackgroundDrawable(rightStates);
			rightButton.setTag(3);
			buttonRow.addView(rightButton, rightParams);
			rightButton.setOnClickListener(this);

			bottomGallery = new ImageGallery(context, LayoutParams.FILL_PARENT);
			bottomGallery.setSpacing(10);
			bottomGallery.setUnselectedAlpha(1.1f);
			bottomGallery.setBackgroundColor(0xD0000000);
			bottomGallery.setPadding(0, 10, 0, 20);

			bottomGallery.setDefaultImages(defaultLeftImg, defaultRightImg);


			LayoutParams galleryParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			galleryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			galleryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			// Added after rootLayout with fill-parent size, so when visible it covers the whole
			// detail layout.
			this.addView(bottomGallery, galleryParams);

			// Starts hidden; selectItem and PreviewItemHandler show it, GalleryItemHandler and
			// dismissPreview hide it.
			bottomGallery.setVisibility(View.GONE);

			bottomGallery.setFadingEdgeLength(0);
			bottomGallery.setOnItemClickListener(new GalleryItemHandler(this));
			// topGallery taps open the overlay at that position; overlay taps close it and move
			// topGallery to the tapped position.
			topGallery.setOnItemClickListener(new PreviewItemHandler(this));

		} catch (Exception e) {
		}
	}
	
	/**
	 * Uses 1024 as the step from K to M: above 1024 it divides by 1024, truncates (not rounds) to
	 * two decimals and appends M, otherwise it rounds up to a whole K. Examples: 2000 gives
	 * 1.953125, then 195 hundredths, so 1.95M; 2048 gives 2.0M; exactly 1024 is not above the
	 * limit and gives 1024K; 300.2 gives 301K.
	 */
	private String formatSize(float f) {
		String result ;
		if(f>1024){
			f = f / 1024;
			int i = (int)(f*100);
			f = i / 100f;
			result = f + "M";
		}else{
			result = (int)Math.ceil(f)+"K";
		}
		return result;
	}
	
	/**
	 * Looked up from the stored context on every call; addImage, setImages and setPlaceholderCount
	 * use it to read the screen density.
	 */
	private WindowManager getWindowManager(){
		return (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	/**
	 * The int is widened to float and printed through formatSize, so 1536 shows as the label,
	 * colon, space and 1.5M.
	 */
	public void setFourthSizeValue(int value){
		fourthValue.setText(StringResources.fourthLabel+"： "+formatSize(value));
	}
	
	public void setPreviewImage(Bitmap bitmap){
		// If toDrawable gives null the icon keeps its previous image, at first the default app
		// icon.
		Drawable d = DrawableUtils.toDrawable(getContext(), bitmap);
		if(d != null)
			iconView.setImageDrawable(d);
	}
	
	/**
	 * The bitmap must be non-null, since setDensity is called on it unchecked.
	 */
	public void addImage(Bitmap bitmap,int index){
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    // Declaring a density of screen dpi / 0.8 makes Android draw the bitmap at 0.8 of its
	    // pixel size: at 240 dpi, d is 300, so a 100-pixel-wide image draws 80 pixels wide.
	    int d = (int)(displayMetrics.densityDpi / 0.8f);
		bitmap.setDensity(d);
		// Only indexes 0 and 1 also go to the preview strip, the same two images setImages gives
		// it; every index goes to the overlay gallery.
		if(index<2){
			previewStrip.setImage(bitmap, index);
		}
		bottomGallery.setImage(bitmap,index);
	}
	
	public void setClickListener(View.OnClickListener onClickListener) {
		this.clickListener = onClickListener;
	}

	private AdapterView.OnItemClickListener itemClickListener = null;

	/**
	 * Each call replaces the earlier listener rather than adding one; passing null stops relaying.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setFirstValue(String value) {
		// Overwrites the whole text, so the label is rebuilt on each call.
		this.firstValue.setText(StringResources.firstLabel+"： "+ value);
	}

	public void setSubtitle(String text) {
		//not implemented
	}

	public void setImages(List imgs) {
		// The raw list is cast per element, so a non-Bitmap entry throws ClassCastException here
		// before either gallery is updated; the density rule matches addImage.
		for(Bitmap bitmap : (List<Bitmap>)imgs){
			DisplayMetrics displayMetrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		    int d = (int)(displayMetrics.densityDpi / 0.8f);
			bitmap.setDensity(d);
		}
		// The overlay gets the whole list and the strip at most the first two, so five images give
		// the strip indexes 0 and 1. subList is a view of imgs, not a copy.
		bottomGallery.setImages(imgs);
		if (imgs.size()>2){
			previewStrip.setImages(imgs.subList(0, 2));
		}else
			previewStrip.setImages(imgs);
	}

	/**
	 * Returns true only when the overlay was visible and has now been hidden, false when there was
	 * nothing to close, so the caller can tell whether the action was consumed.
	 */
	public boolean dismissPreview() {
		if (bottomGallery.getVisibility() == View.VISIBLE){
			bottomGallery.setVisibility(View.GONE);
			rootLayout.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}

	/**
	 * showGrid and showProgress keep the grid and spinner in opposite visibility.
	 */
	public void showGrid() {
		gridView.setVisibility(View.VISIBLE);
		progressHolder.setVisibility(View.GONE);
	}

	public void showProgress() {
		gridView.setVisibility(View.GONE);
		progressHolder.setVisibility(View.VISIBLE);
	}

	public void setThirdValue(String value) {
		this.thirdValue.setText(StringResources.thirdLabel+"： "+ value);
	}
	
	public void setSecondValue(String value){
		this.secondValue.setText(StringResources.secondLabel+"： "+value);
	}

	@Override
	public void selectItem(int position) {
		bottomGallery.setVisibility(View.VISIBLE);
		bottomGallery.setSelection(position);
	}

	public void setContent(String content) {
		this.contentView.setText(content);
	}

	public void setFooter(String footer) {
		//not implemented
	}

	/**
	 * Fills the galleries with count references to one placeholder bitmap: count 3 gives a
	 * three-entry list, and the strip gets two of them. If the placeholder is null the list stays
	 * empty, clearing both galleries. A negative count makes the ArrayList constructor throw.
	 */
	public void setPlaceholderCount(int count) {
		Bitmap placeholder = DrawableUtils.getBitmap(getContext(), 10);
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    int d = (int)(displayMetrics.densityDpi / 0.8f);
	    if(placeholder!=null)
	    placeholder.setDensity(d);
		List<Bitmap> imgs = new ArrayList<Bitmap>(count);
		for (int i = 0; i < count; i++) {
			if(placeholder != null)
			imgs.add(placeholder);
		}

		this.setImages(imgs);
	}

	public void setButtonText(String text) {
		this.buttonLabel.setText(text);
	}

	public void setTitle(String name) {
		this.titleView.setText(name);
	}

	/**
	 * Each call builds a new BitmapAdapter, replacing the grid's old content outright, then shows
	 * the grid and hides the spinner.
	 */
	public void setGridItems(List items) {
		// Reset gridview contents
		adapter = new BitmapAdapter(context, items);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		gridView.setFocusable(false);
		gridView.setVisibility(View.VISIBLE);
		progressHolder.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if(clickListener != null)
			clickListener.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(parent, v, position, id);
		}
	}

	
}
