/*
 * Shows one chat image message full-screen, taken from the "Image" argument. If the local file
 * exists, Glide measures it: tall images go to a zoomable subsampling view and all others to a
 * plain ImageView. Otherwise the chat client downloads it to a temp file, which is then renamed
 * into place and shown. mFile holds the displayed file for the save and share actions, which a
 * long press on the small image offers through a popup. Saving first asks for storage permission,
 * then copies the file into PATH and triggers a media scan, while isDestoryed stops download
 * callbacks from touching views after onDestroyView.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.utilpakage.utils.Utils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.easeui.utils.ThreadUtils;
import com.hyphenate.util.ImageUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ImageFragment extends Fragment implements View.OnLongClickListener,View.OnClickListener {
	private ProgressDialog pd;
	private ImageView image_small;
	String localUrl;
	/**
	 * Reset to false in onCreateView and set true in onDestroyView; every main-thread download
	 * callback checks it before touching views or the dialog.
	 */
	private boolean isDestoryed=false;
	private SubsamplingScaleImageView subImageview;
	private PopupWindow mPop;
	/**
	 * Stays null until a local file is found or a download finishes; saving emits nothing while it
	 * is null, and share intents then carry no file_path.
	 */
	private File mFile;
	private LinearLayout.LayoutParams params;
	/**
	 * 七扇门文件保存路径
	 */
	private final File PATH=new File(Environment.getExternalStorageDirectory(),"七扇门");
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.show_big_image, null);
		view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveToPhone();
			}
		});
		layout_small = (PhotoViewFrameLayout) view.findViewById(R.id.layout_small);
		subImageview = (SubsamplingScaleImageView) view.findViewById(R.id.sub_imageview);
		image_small= (ImageView) view.findViewById(R.id.image_small);
		image_small.setOnLongClickListener(ImageFragment.this);
		image_small.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});


		// Runs after all views are looked up, because its Glide and download callbacks write
		// straight into subImageview, layout_small and image_small.
		init();
		isDestoryed=false;
		return view;
	}

	private void initData() {
		WindowManager mWindowManager = getActivity().getWindowManager();
		width_P = mWindowManager.getDefaultDisplay().getWidth();  //屏幕宽
		height_P = mWindowManager.getDefaultDisplay().getHeight();
	}

	private void init(){
		// Precondition: the "Image" argument must be an EMMessage whose body is an
		// EMImageMessageBody, or the cast fails.
		EMImageMessageBody imageBody = (EMImageMessageBody) ((EMMessage)getArguments().getParcelable("Image")).getBody();
		localUrl = imageBody.getLocalUrl();
		// 初始化长度 高度
		initData();
		// Screen height in pixels, used below as the threshold for switching to the subsampling
		// view.
		windowHeight = getWindowHeight();
		File file = new File(localUrl);
		if (file.exists()) {
			mFile = file;
			Glide.with(getActivity()).load(file).asBitmap().into(new SimpleTarget<Bitmap>() {
				@Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
					width = resource.getWidth();
					height = resource.getHeight();
					EaseImageUtils.decodeScaleImage(localUrl, width, height);
					// Only images both taller than wide and taller than the window are subsampled.
					// For example, a 1080x4000 bitmap on a 1920-pixel-high screen opens at
					// Utils.getImageScale's scale, anchored at the top-left. A 4000x1000 panorama
					// stays in the plain view.
					if (height > width && height > windowHeight) {
						float imageScale = Utils.getImageScale(getContext(),localUrl);
						subImageview.setImage(ImageSource.uri(localUrl), new ImageViewState(imageScale,new PointF(0, 0),0));
						subImageview.setVisibility(View.VISIBLE);
						layout_small.setVisibility(View.GONE);
					} else {
						subImageview.setVisibility(View.GONE);
						layout_small.setVisibility(View.VISIBLE);
						Glide.with(getActivity()).load(localUrl).into(image_small);
					}
				}
			});
		}else{
			// No local copy, so the remote URL and its secret are handed to the download path.
			String remoteUrl = imageBody.getRemoteUrl();
			String secret = imageBody.getSecret();
			downloadImage(localUrl,remoteUrl,secret);
		}
	}

	private PhotoViewFrameLayout layout_small;
	int width;
	int height;
	private int windowHeight;
	private int width_P;
	private int height_P;

	public int getWindowHeight(){
		Display defaultDisplay = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		defaultDisplay.getMetrics(localDisplayMetrics);
		return localDisplayMetrics.heightPixels;
	}

	private void downloadImage(final String localUrl2, String remotUrl, String secret) {
		String str1 = getResources().getString(R.string.Download_the_pictures);
		pd = new ProgressDialog(getActivity());
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(str1);
		pd.show();

		File file = new File(localUrl2);
		// For a local path /a/b/img.jpg the download goes to /a/b/temp_img.jpg, so a partial file
		// never sits at the real path; success renames it, failure deletes it.
		final String tempPath = file.getParent() + "/temp_"+file.getName();
		Map<String, String> maps = new HashMap<String, String>();
		// The share-secret header is sent only when the message carries a non-empty secret.
		if(!TextUtils.isEmpty(secret)){
			maps.put("share-secret", secret);
		}
		EMCallBack callback = new EMCallBack(){
			@Override
			public void onSuccess() {
				ThreadUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						File file = new File(localUrl2);
						// The rename happens before the isDestoryed check, so the finished file
						// lands at its real path even if the view is already gone.
						new File(tempPath).renameTo(file);
						if(isDestoryed){
							return;
						}
						// show downloaded image
						DisplayMetrics metrics = new DisplayMetrics();
						getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
						int screenWidth = metrics.widthPixels;
						int screenHeight = metrics.heightPixels;

						// Decodes the file scaled to the screen size; a null result means it could
						// not be decoded, and the small view then shows the default image instead.
						Bitmap bitmap = ImageUtils.decodeScaleImage(localUrl2, screenWidth, screenHeight);
						if (bitmap == null) {
							if (height > 1028) {
								layout_small.setVisibility(View.GONE);
							} else {
								layout_small.setVisibility(View.VISIBLE);
								image_small.setImageResource(R.mipmap.default_image);
							}
						} else {
							if (height > 1028) {
								layout_small.setVisibility(View.GONE);
							}else{
								layout_small.setVisibility(View.VISIBLE);
								Glide.with(getActivity()).load(localUrl2).into(image_small);
							}
							// reset the image byte array cache
							EaseImageCache.getInstance().put(localUrl2, bitmap);
						}

						if(isDestoryed){
							return;
						}

						if (pd != null) {
							pd.dismiss();
						}

						// mFile is set only here on the download path, so save and share have a
						// file only after a successful download.
						mFile=file;
					}
				});
			}

			@Override
			public void onError(int error, String msg) {
				// Runs on the callback's own thread: the partial temp file is removed before the
				// hop to the main thread for the dialog and toast.
				File file = new File(tempPath);
				if(file.exists() && file.isFile()){
					file.delete();
				}
				ThreadUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if (isDestoryed) {
							return;
						}
						if (pd != null) {
							pd.dismiss();
						}
						ToastUtils.show("图片下载失败");
					}
				});
			}

			@Override
			public void onProgress(final int progress, String status) {
				// The dialog text becomes the string resource followed by the percentage, e.g.
				// prefix + "42%".
				final String str3 = getResources().getString(R.string.Download_the_pictures_new);
				ThreadUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if(isDestoryed){
							return;
						}
						pd.setMessage(str3 + progress + "%");
					}
				});
			}
		};

		// The SDK reports back through the callback off the main thread, which is why each branch
		// posts its UI work with runOnMainThread.
		EMClient.getInstance().chatManager().downloadFile(remotUrl, tempPath, maps,callback );
	}


	@Override
	public void onDestroyView() {
		Log.e("ImageFragment","onDestroyView");
		super.onDestroyView();
		// From here on, pending download callbacks return early instead of using the destroyed
		// views.
		isDestoryed=true;
	}


	@Override
	public boolean onLongClick(View v) {
		// Only image_small registers this listener. Returning true consumes the long press, so its
		// click listener, which finishes the activity, does not also fire.
		if (v.getId() == R.id.image_small){
			PopupWindow pop = getPopWindow();
			if (pop != null) {
				pop.showAtLocation(v, Gravity.BOTTOM,0,0);
			}
		}
		return true;
	}

	/**
	 * 弹出popWindow
	 * @return
	 */
	private PopupWindow getPopWindow(){
		// Built lazily on first use and reused afterwards; its four buttons route back to this
		// fragment's onClick.
		if (mPop == null) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_big_image_longclick, null);
			view.findViewById(R.id.tv_cacel).setOnClickListener(this);
			view.findViewById(R.id.tv_save_image).setOnClickListener(this);
			view.findViewById(R.id.tv_send_to_cicrl).setOnClickListener(this);
			view.findViewById(R.id.tv_send_to_friend).setOnClickListener(this);
			mPop = new PopupWindow();

			mPop.setWidth(UiUtils.getShiPeiWidth(360));
			mPop.setHeight(UiUtils.getShiPeiHeight(240));
			mPop.setOutsideTouchable(true);
			mPop.setContentView(view);
			// A background drawable lets setOutsideTouchable dismiss the popup on older platform
			// versions.
			mPop.setBackgroundDrawable(new ColorDrawable(0));
		}
		return mPop;
	}


	@Override
	public void onClick(View v) {
		// Every branch closes the popup first, then acts.
		switch (v.getId()){
			case R.id.tv_cacel:
				closePop();
				break;

			case  R.id.tv_save_image:
				closePop();
				saveToPhone();
				break;
			case R.id.tv_send_to_cicrl:// 发送到朋友圈
				closePop();
				// Both share targets get the same extras: file_path only when mFile is known, and
				// shareType "bunnerImage".
				Intent intent=new Intent(getContext(), MyCicleActivity.class);
				if(mFile!=null) {
					intent.putExtra("file_path", mFile.getPath());
				}
				intent.putExtra("shareType", "bunnerImage");
				startActivity(intent);
				break;
			case R.id.tv_send_to_friend:
				closePop();
				Intent intent2=new Intent(getContext(), MyFriendListActivity.class);
				if(mFile!=null) {
					intent2.putExtra("file_path", mFile.getPath());
				}
				intent2.putExtra("shareType", "bunnerImage");
				startActivity(intent2);
				break;
		}
	}

	/**
	 * 保存到本地相册
	 */
	private void saveToPhone() {
		// Granting storage permission leads to saveIamge; refusing only shows a toast.
		RxPermissions rxPermission = new RxPermissions(getActivity());
		PermissionUtils.newInstance()
						.reqeustExternalStoragePermission(rxPermission, new PermissionListener() {
							@Override
							public void onGranted() {
								saveIamge();
							}

							@Override
							public void onDined(boolean shouldShowRequestPermissionRationale, Permission permission) {
								ToastUtils.show("没有文件读写权限");
							}
						});
	}

	private void saveIamge() {
		// A null mFile is filtered out, so nothing reaches onNext and no toast appears.
		Observable<File> just = Observable.just(mFile);
		just.filter(new Func1<File, Boolean>() {
			@Override
			public Boolean call(File file) {
				return file != null;
			}
		}).map(new Func1<File, File>() {
			@Override
			public File call(File file) {

				// Names the copy from the current time in milliseconds, so two saves in the same
				// millisecond target the same file.
				String imageName = System.currentTimeMillis()+".jpg";
				if (!PATH.exists()) {
					PATH.mkdirs();
				}
				// 需要关流
				FileOutputStream fos = null;
				FileInputStream fis = null;
				try {
					File target = new File(PATH, imageName);
					fis = new FileInputStream(file);
					fos = new FileOutputStream(target);
					// Copies in 5 KB chunks, writing only the len bytes each read returned.
					byte[] buffer = new byte[1024 * 5];
					int len = -1;
					// 读到末尾前一直追加写
					while ((len = fis.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					return target;
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					Util.closeQuietly(fis);
					Util.closeQuietly(fos);
				}
				// Reached only after an IOException; the null result makes onNext show the failure
				// toast.
				return null;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new CusSubsciber<File>() {
			@Override
			public void onNext(final File file) {
				if (file==null) {
					ToastUtils.show("保存失败");
					return;
				}
				// Asks the media scanner to index the new file so it shows up in the gallery.
				getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + file.getAbsolutePath())));
				ToastUtils.show("保存成功："+file.getPath());
			}

			@Override
			public void onError(Throwable e) {

				ToastUtils.show("保存失败");
			}
		});
	}

	/**
	 * 关闭popWindow
	 */
	private void closePop(){
		// Does nothing when the popup was never created.
		if(mPop!=null){
			mPop.dismiss();
		}
	}
}
