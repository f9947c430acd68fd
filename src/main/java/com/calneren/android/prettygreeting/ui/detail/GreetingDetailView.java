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
 * Detail screen built entirely in code. A vertical root layout holds a title bar, a scrolling body
 * and a footer, and bottomGallery is laid over it at full size and shown only while an image is
 * selected.
 */
public class GreetingDetailView extends RelativeLayout implements
		DetailPanel, View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView iconView;
	private TextView titleView;
	/**
	 * Package-private so ExpandToggleListener can change the line limit.
	 */
	TextView contentView;
	ImageView expandButton;

	private TextView firstValue;
	private TextView secondValue;
	private TextView thirdValue;
	private TextView fourthValue;

	private LinearLayout rootLayout;
	private FrameLayout progressHolder;

	private ImageGrid gridView;
	/**
	 * Package-private, together with bottomGallery, so the gallery item handlers can switch
	 * visibility and selection.
	 */
	ImageGallery topGallery;
	ImageGallery bottomGallery;
	private PreviewStrip previewStrip;

	private ImageView arrowIcon;
	private TextView buttonLabel;

	private BitmapAdapter adapter;
	/**
	 * Starts true to match the 5-line limit and drawable 1 set in the constructor.
	 * ExpandToggleListener flips this flag together with both of them.
	 */
	boolean collapsed = true;

	private OnClickListener toggleListener;

	protected Context context;
	
	private View.OnClickListener clickListener; 
	
	public GreetingDetailView(Context context) {
		super(context);
		// Must exist before the expand button and content text register it as their click listener
		// further down.
		toggleListener = new ExpandToggleListener(this);
		// Stored before building because the layout code reads this.context, and getWindowManager
		// depends on it later.
		this.context = context;
		try {
			rootLayout = new LinearLayout(context);
			rootLayout.setId(0);
			rootLayout.setOrientation(LinearLayout.VERTICAL);;
			rootLayout.setBackgroundColor(Color.WHITE);
			// Added before bottomGallery, so the gallery, added last, draws on top of this layout
			// when visible.
			this.addView(rootLayout ,new LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			int[] colors = {-13514802,-13514802,-13514802};
			int textColor = Color.parseColor(StringResources.titleColor);
			LinearLayout titleBar = new LinearLayout(context);
			titleBar.setOrientation(LinearLayout.HORIZONTAL);
			GradientDrawable titleBack = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			titleBar.setBackgroundDrawable(titleBack);
			rootLayout.addView(titleBar, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			LinearLayout divider = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			params.gravity = Gravity.CENTER_VERTICAL;
			divider.setBackgroundColor(-4604739);
			rootLayout.addView(divider, params);
			iconView = new ImageView(context);
			iconView.setImageResource(android.R.drawable.sym_def_app_icon);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params1.gravity = Gravity.CENTER_VERTICAL;
			params1.setMargins(DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 3), DisplayUtils.dipToPx(context, 5));
			titleBar.addView(iconView, params1);
			titleView = new TextView(context); 
			titleView.setText(""); 
			titleView.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
			titleView.setPadding(15, 5, 5, 5);
			titleBar.addView(titleView);
			ScrollView scrollView = new ScrollView(context);
			// Weight 1 lets the scroll view take all height left after the title bar and footer,
			// keeping the footer pinned to the bottom.
			rootLayout.addView(scrollView, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, 1.0f));
			LinearLayout scrollContent = new LinearLayout(context);
			scrollContent.setOrientation(LinearLayout.VERTICAL);
			scrollContent.setPadding(DisplayUtils.dipToPx(context, 8), DisplayUtils.dipToPx(context, 10), DisplayUtils.dipToPx(context, 8), DisplayUtils.dipToPx(context, 6));
			scrollView.addView(scrollContent, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			LinearLayout layout = new LinearLayout(context);
			scrollContent.addView(layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			LinearLayout lay = new LinearLayout(context);
			lay.setOrientation(LinearLayout.VERTICAL);
			layout.addView(lay, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			// The first row stays empty. sizeRow holds the first and second values and imageRow
			// the third and fourth, giving two columns.
			TableLayout table = new TableLayout(context);
			TableRow row = new TableRow(context);
			TableRow sizeRow = new TableRow(context);
			TableRow imageRow = new TableRow(context);
			table.addView(row);
			table.addView(sizeRow);
			table.addView(imageRow);
			lay.addView(table);
			
			// Each label starts as the label text and colon only. The setters replace it with the
			// label, colon, space and value.
			firstValue = new TextView(context);
			firstValue.setText(StringResources.firstLabel+"：");
			firstValue.setTextSize(15);
			firstValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			firstValue.setTextColor(-9144456);
			firstValue.setSingleLine();
			firstValue.setEllipsize(TextUtils.TruncateAt.END);
			sizeRow.addView(firstValue);
			
			secondValue = new TextView(context);
			secondValue.setText(StringResources.secondLabel+"：");
			secondValue.setTextSize(15);
			secondValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			secondValue.setTextColor(-9144456);
			secondValue.setSingleLine();
			secondValue.setEllipsize(TextUtils.TruncateAt.END);
			sizeRow.addView(secondValue);
			
			thirdValue = new TextView(context);
			thirdValue.setText(StringResources.thirdLabel+"：");
			thirdValue.setTextSize(15);
			thirdValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			thirdValue.setTextColor(-9144456);
			thirdValue.setSingleLine();
			thirdValue.setEllipsize(TextUtils.TruncateAt.END);
			imageRow.addView(thirdValue);
			
			fourthValue = new TextView(context);
			fourthValue.setText(StringResources.fourthLabel+"：");
			fourthValue.setTextSize(15);
			fourthValue.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			fourthValue.setTextColor(-9144456);
			fourthValue.setSingleLine();
			fourthValue.setEllipsize(TextUtils.TruncateAt.END);
			imageRow.addView(fourthValue);
			
			
			
			LinearLayout con = new LinearLayout(context);
			con.setOrientation(LinearLayout.VERTICAL);
			scrollContent.addView(con, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			LinearLayout linearLayout = new LinearLayout(context);
			LinearLayout.LayoutParams layout_params_5 = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			layout_params_5.topMargin = layout_params_5.bottomMargin = DisplayUtils.dipToPx(context, 2);
			con.addView(linearLayout, layout_params_5);
			TextView textContent = new TextView(context);
			textContent.setText(StringResources.contentLabel+" ");
			textContent.setTextColor(-9144456);
			textContent.setPadding(DisplayUtils.dipToPx(context, 10), 0, 0, 0);
			linearLayout.addView(textContent);
			LinearLayout div2 = new LinearLayout(context);
			LinearLayout.LayoutParams div2param = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			div2param.gravity = Gravity.CENTER_VERTICAL;
			div2param.leftMargin = div2param.rightMargin = DisplayUtils.dipToPx(context, 8);
			div2.setBackgroundColor(-4604739);
			linearLayout.addView(div2, div2param);
			
			contentView = new TextView(context);
			// Collapsed limit. ExpandToggleListener restores the same 5 lines when collapsing.
			contentView.setMaxLines(5); 
			contentView.setText("");
			contentView.setTextSize(16);
			contentView.setTextColor(Color.BLACK);
			contentView.setPadding(DisplayUtils.dipToPx(context, 10), 0, DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5));
			contentView.setLineSpacing(DisplayUtils.dipToPx(context, 5), 1.0f);
			con.addView(contentView);
			
			expandButton = new ImageView(context);
			expandButton.setImageDrawable(DrawableUtils.getDrawable(context, 1));
			LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layout_params.rightMargin = DisplayUtils.dipToPx(context, 10);
			layout_params.gravity = Gravity.RIGHT;
			con.addView(expandButton, layout_params);
			// The icon and the text share one toggle, so tapping either expands or collapses the
			// content.
			expandButton.setOnClickListener(toggleListener);
			contentView.setOnClickListener(toggleListener);
			
			LinearLayout content = new LinearLayout(context);
			scrollContent.addView(content, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
			
			topGallery = new ImageGallery(context);
			topGallery.setBackgroundColor(Color.rgb(236, 236, 236));
			topGallery.setUnselectedAlpha(1.1f);
			topGallery.setPadding(0, 20, 0, 40);

			topGallery.setSpacing(10);
			topGallery.setFadingEdgeLength(0);

			final Bitmap defaultLeftImg = DrawableUtils.getBitmap(context, 11);
			final Bitmap defaultRightImg = DrawableUtils.getBitmap(context, 12);

		    // Fixing the density at 240 makes Android scale these bitmaps by screen dpi / 240 when
		    // drawing them.
		    if(defaultLeftImg!=null){defaultLeftImg.setDensity(240);}
		    if(defaultRightImg!=null){defaultRightImg.setDensity(240);}
			if (defaultLeftImg != null && defaultRightImg != null) {
				topGallery.setDefaultImages(defaultLeftImg, defaultRightImg);
			}
			LinearLayout.LayoutParams gallery_layout = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT);
			gallery_layout.topMargin = DisplayUtils.dipToPx(context, 10);
			previewStrip = new PreviewStrip(context);
			LinearLayout.LayoutParams holdParam = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			holdParam.topMargin = DisplayUtils.dipToPx(this.context, 4);
			content.addView(previewStrip, holdParam);
			// Registers this view as the strip's DetailPanel.
			previewStrip.setPanel(this);
			LinearLayout div3 = new LinearLayout(context);
			LinearLayout.LayoutParams div3param = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			div3param.gravity = Gravity.CENTER_VERTICAL;
			div3param.topMargin = DisplayUtils.dipToPx(context, 10);
			div3.setBackgroundColor(-4604739);
			scrollContent.addView(div3, div3param);
			LinearLayout box = new LinearLayout(context);
			box.setOrientation(LinearLayout.VERTICAL);
			scrollContent.addView(box, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			FrameLayout imgHead = new FrameLayout(context);
			LinearLayout.LayoutParams holdParam1 = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			holdParam1.topMargin = holdParam1.bottomMargin = DisplayUtils.dipToPx(context, 2);
			box.addView(imgHead, holdParam1);
			TextView head = new TextView(context);
			head.setText(StringResources.listLabel + "：");
			head.setTextColor(Color.BLACK);
			head.setTextSize(16);
			FrameLayout.LayoutParams layp = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			imgHead.addView(head, layp);
			ImageView arrowImg = new ImageView(context);
			StateListDrawable arrow = new StateListDrawable();
			Drawable selected2 = DrawableUtils.getDrawable(context, 7);
			// A StateListDrawable uses the first state that matches. Pressed views are also
			// enabled, so the pressed entry must be added before the enabled one.
			arrow.addState(new int[] { android.R.attr.state_pressed }, selected2);

			Drawable normal2 = DrawableUtils.getDrawable(context, 6);
			arrow.addState(new int[] { android.R.attr.state_enabled }, normal2);
			arrowImg.setBackgroundDrawable(arrow);
			FrameLayout.LayoutParams layp1 = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layp1.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			layp1.rightMargin = DisplayUtils.dipToPx(context, 8);
			// Tags tell the clicked control apart for clickListener: 1 centre button, 2 left
			// button, 3 right button, 4 list arrow.
			arrowImg.setTag(4);
			arrowImg.setOnClickListener(this);
			imgHead.addView(arrowImg, layp1);

			LinearLayout imgDiv = new LinearLayout(context);
			LinearLayout.LayoutParams imgDiv_params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			imgDiv_params.gravity = Gravity.CENTER_VERTICAL;
			imgDiv.setBackgroundColor(-4604739);
			box.addView(imgDiv, imgDiv_params);

			FrameLayout holder = new FrameLayout(context);
			box.addView(holder, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			gridView = new ImageGrid(context);
			FrameLayout.LayoutParams holderParams = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1);
			holderParams.gravity = Gravity.CENTER_VERTICAL;
			gridView.setNumColumns(2);
			gridView.setVerticalSpacing(0);
			gridView.setHorizontalSpacing(-1);

			gridView.setOnItemClickListener(this);
			// The grid starts hidden behind the progress spinner. showGrid, showProgress and
			// setGridItems always switch the two together.
			gridView.setVisibility(View.GONE);
			holder.addView(gridView, holderParams);
			// progress bar
			progressHolder = new FrameLayout(context);
			holder.addView(progressHolder, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			ProgressBar progress = new ProgressBar(context);
			FrameLayout.LayoutParams layout_params_4 = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout_params_4.gravity = Gravity.CENTER;
			progressHolder.addView(progress, layout_params_4);
			progressHolder.setVisibility(View.VISIBLE);

			LinearLayout footDiv = new LinearLayout(context);
			LinearLayout.LayoutParams foot_param = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			foot_param.gravity = Gravity.CENTER_VERTICAL;
			footDiv.setBackgroundColor(-4604739);
			rootLayout.addView(footDiv, foot_param);
			FrameLayout footerHolder = new FrameLayout(context);
			LinearLayout.LayoutParams feetparam = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			feetparam.gravity = Gravity.BOTTOM;
			rootLayout.addView(footerHolder, feetparam);

			LinearLayout linearLayout_new = new LinearLayout(context);
			linearLayout_new.setOrientation(LinearLayout.VERTICAL);
			LinearLayout linearLayout1 = new LinearLayout(context);
			linearLayout_new.addView(linearLayout1);
			FrameLayout.LayoutParams lparms = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			lparms.gravity = Gravity.CENTER;
			footerHolder.addView(linearLayout_new, lparms);

			int[] colors3 = {-4144960,-4144960,-4144960};
			GradientDrawable gd3 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors3);
			footerHolder.setBackgroundDrawable(gd3);

			LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params_2.gravity = Gravity.CENTER;
			params_2.setMargins(DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 0), DisplayUtils.dipToPx(context, 5));
			Button leftButton = new Button(context);
			StateListDrawable sd = new StateListDrawable();
			Drawable left = DrawableUtils.getDrawable(context, 15);
			// Pressed state first, for the same first-match reason as the arrow drawable.
			sd.addState(new int[] { android.R.attr.state_pressed }, left);

			Drawable leftNormal = DrawableUtils.getDrawable(context, 14);
			sd.addState(new int[] { android.R.attr.state_enabled }, leftNormal);
			leftButton.setBackgroundDrawable(sd);
			linearLayout1.addView(leftButton, params_2);
			leftButton.setTag(2);
			leftButton.setOnClickListener(this);

			LinearLayout center = new LinearLayout(context);
			center.setGravity(Gravity.CENTER);

			StateListDrawable sd1 = new StateListDrawable();
			Drawable selected = DrawableUtils.getNinePatchDrawable(context, 3);
			Drawable normalBtn = DrawableUtils.getNinePatchDrawable(context, 2);
			// Either nine-patch may be null, and a state is added only when its drawable exists.
			if (selected != null)
				sd1.addState(new int[] { android.R.attr.state_pressed }, selected);
			if (normalBtn != null)
				sd1.addState(new int[] { android.R.attr.state_enabled }, normalBtn);
			center.setBackgroundDrawable(sd1);
			center.setTag(1);
			center.setOnClickListener(this);

			LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			centerParams.setMargins(DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 0),
					DisplayUtils.dipToPx(context, 5));
			// Weight 1 makes the centre button fill the width left between the left and right
			// buttons.
			centerParams.weight = 1.0f;
			centerParams.gravity = Gravity.CENTER;
			linearLayout1.addView(center, centerParams);
			arrowIcon = new ImageView(context);
			arrowIcon.setBackgroundDrawable(DrawableUtils.getDrawable(context, 4));
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			param.rightMargin = DisplayUtils.dipToPx(context, 5);
			center.addView(arrowIcon, param);
			buttonLabel = new TextView(context); 
			buttonLabel.setText(StringResources.buttonText);
			buttonLabel.setTextColor(Color.WHITE);
			buttonLabel.setTextSize(20);
			center.addView(buttonLabel, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params2.setMargins(DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 5), DisplayUtils.dipToPx(context, 5),
					DisplayUtils.dipToPx(context, 5));
			params2.gravity = Gravity.CENTER;
			Button button = new Button(context);
			StateListDrawable sdButton = new StateListDrawable();
			Drawable rightSelected = DrawableUtils.getDrawable(context, 9);
			sdButton.addState(new int[] { android.R.attr.state_pressed }, rightSelected);

			Drawable rightNormal = DrawableUtils.getDrawable(context, 8);
			sdButton.addState(new int[] { android.R.attr.state_enabled }, rightNormal);
			button.setBackgroundDrawable(sdButton);
			button.setTag(3);
			linearLayout1.addView(button, params2);
			button.setOnClickListener(this);

			// Added straight to this RelativeLayout at full size so that it covers the whole
			// screen. It starts GONE and is opened by selectItem or a tap on topGallery.
			bottomGallery = new ImageGallery(context, -1);
			bottomGallery.setSpacing(10);
			bottomGallery.setUnselectedAlpha(1.1f);
			bottomGallery.setBackgroundColor(0xD0000000);
			bottomGallery.setPadding(0, 10, 0, 20);

			bottomGallery.setDefaultImages(defaultLeftImg, defaultRightImg);


			LayoutParams params3 = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			params3.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			this.addView(bottomGallery, params3);

			bottomGallery.setVisibility(View.GONE);

			bottomGallery.setFadingEdgeLength(0);
			bottomGallery.setOnItemClickListener(new GalleryItemHandler(this));
			topGallery.setOnItemClickListener(new PreviewItemHandler(this));

		} catch (Exception e) {
		}
	}
	
	/**
	 * Takes a size in kilobytes. Above 1024 it divides by 1024 and truncates to two decimals: 1100
	 * gives "1.07M" and 1536 gives "1.5M". Otherwise it rounds up: 1024 gives "1024K", 3.2 gives
	 * "4K" and 0 gives "0K".
	 */
	private String formatSize(float f) {
		String result ;
		if(f>1024){
			f = f / 1024;
			int i = (int)(f*100);
			f = (float)i / 100f;
			result = f + "M";
		}else{
			result = (int)Math.ceil(f)+"K";
		}
		return result;
	}
	
	private WindowManager getWindowManager(){
		return (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	/**
	 * value is in kilobytes and is widened to float for formatSize.
	 */
	public void setFourthSizeValue(int value){
		fourthValue.setText(StringResources.fourthLabel+"： "+formatSize(value));
	}
	
	public void setPreviewImage(Bitmap bitmap){
		Drawable d = DrawableUtils.toDrawable(getContext(), bitmap);
		if(d != null)
			iconView.setImageDrawable(d);
	}
	
	/**
	 * bitmap must be non-null. Density is densityDpi / 0.8, so at 240 dpi it is 300 and the image
	 * draws at 0.8 of its pixel size. Only indices 0 and 1 also reach the preview strip.
	 */
	public void addImage(Bitmap bitmap,int index){
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    int d = (int)(displayMetrics.densityDpi / 0.8f);
		bitmap.setDensity(d);
		if(index<2){
			previewStrip.setImage(bitmap, index);
		}
		bottomGallery.setImage(bitmap,index);
	}
	
	public void setClickListener(View.OnClickListener onClickListener) {
		this.clickListener = onClickListener;
	}

	private AdapterView.OnItemClickListener itemClickListener = null;

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setFirstValue(String value) {
		this.firstValue.setText(StringResources.firstLabel+"： "+ value);
	}

	public void setSubtitle(String text) {
		//not implemented
	}

	/**
	 * Every element must be a non-null Bitmap. Each gets the same densityDpi / 0.8 density as in
	 * addImage. The preview strip receives at most the first two, as a subList view backed by
	 * imgs.
	 */
	public void setImages(List imgs) {
		for(Bitmap bitmap : (List<Bitmap>)imgs){
			DisplayMetrics displayMetrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		    int d = (int)(displayMetrics.densityDpi / 0.8f);
			bitmap.setDensity(d);
		}
		bottomGallery.setImages(imgs);
		if (imgs.size()>2){
			previewStrip.setImages(imgs.subList(0, 2));
		}else
			previewStrip.setImages(imgs);
	}

	/**
	 * Returns true only when the full-size gallery was showing and has now been hidden, with the
	 * root layout shown again.
	 */
	public boolean dismissPreview() {
		if (bottomGallery.getVisibility() == View.VISIBLE){
			bottomGallery.setVisibility(View.GONE);
			rootLayout.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}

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

	/**
	 * Opens the full-size gallery at the given position.
	 */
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
	 * The same placeholder instance fills every slot. If it is null the list stays empty, and a
	 * negative count makes the ArrayList constructor throw IllegalArgumentException.
	 */
	public void setPlaceholderCount(int count) {
		Bitmap placeholder = DrawableUtils.getBitmap(getContext(), 10);
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    int d = displayMetrics.densityDpi;
	    int d_1 = (int)(d / 0.8f);
	    if(placeholder!=null)
	    placeholder.setDensity(d_1);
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
	 * A new adapter on each call replaces the grid contents, and the grid is shown with the
	 * progress spinner hidden.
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
