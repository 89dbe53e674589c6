/*
 * Shows the signed-in user's profile and lets them change it. Fields are read from a UserSession
 * into bound views on create, resume and new intent, so edits made on other screens show up on
 * return. Row taps either open a dedicated edit activity or show a bottom popup. A gender choice
 * is posted to the server, and the session and label change only on success. The avatar goes from
 * camera or album, through an optional crop (request 3), to a JPEG on external storage, then a
 * multipart upload, and the returned attachment id is stored in the session and sent to the
 * photo-update endpoint.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.entity.UploadFileDto;
import com.synelio.nbsmt.base.entity.UploadFileResultDto;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.utils.ImageViewPlus;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PersonalInfoActivity extends BaseActivity {

	/**
	 * Set to this activity in onCreate and used for intents, popups and toasts inside listeners
	 * and network callbacks, so it must be assigned before any click or response can arrive.
	 */
	private Context context6;

	/**
	 * These codes route results in onActivityResult; the crop request uses the literal 3, which
	 * must stay distinct from both.
	 */
	private static final int REQUEST_CAMERA = 1; //照相机请求码
	private static final int REQUEST_ALBUM = 2; //相册请求码

	@BindView(R.id.personal_head_portrait)
	ImageViewPlus headPortrait;

	@BindView(R.id.personal_nickname)
	TextView nickName;

	@BindView(R.id.personal_sex)
	TextView generType;

	@BindView(R.id.personal_phonenum)
	TextView phoneNum;

	@BindView(R.id.personal_email)
	TextView email;

	@BindView(R.id.personal_id_certification)
	TextView certification;

	@BindView(R.id.app_title_textview)
	TextView titleText;

	@BindView(R.id.personal_layout1)
	RelativeLayout layoutHead;

	@BindView(R.id.personal_layout2)
	RelativeLayout layoutSex;
	private Unbinder unbinder;

	private PopupWindow popupWindow = null;

	private LayoutInflater inflater;
	private View popupView;

	/**
	 * Holds the last bitmap returned by the camera thumbnail or the crop, overwritten on each
	 * result.
	 */
	private Bitmap headBitmap;

	/**
	 * Built once when the activity is constructed from the external storage root; saveHeadPortrait
	 * creates it on demand.
	 */
	private String headDirectory = Environment.getExternalStorageDirectory().getPath()
			+ "/com.ztesoft.nbsmt/head/";
	/**
	 * Empty until saveHeadPortrait sets it to the directory plus head.jpg; reset to empty if the
	 * file cannot be opened, and read by uploadHeadPortrait.
	 */
	private String headPath = "";

	private UserSession userInfo;

	/**
	 * Shared by both avatar loads: the person_logout drawable stands in on failure or empty URI,
	 * and images are cached in memory and on disk.
	 */
	protected DisplayImageOptions imageOptions;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_personal_info);

		context6 = this;

		// Binding must follow setContentView because the bound ids are looked up in the inflated
		// layout; the Unbinder is released in onDestroy.
		unbinder = ButterKnife.bind(this);

		userInfo = new UserSession(this);

		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.person_logout)
				.showImageForEmptyUri(R.drawable.person_logout)
				.showImageOnFail(R.drawable.person_logout)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();

		// onResume also calls this, so on first launch the fields are filled twice.
		updateUserInfo();
	}

	private void updateUserInfo() {
		titleText.setText("个人资料");
		String nickname = userInfo.getNickName();
		String sex = "";
		String genertype = userInfo.getGender();
		// M and F map to the two gender labels; any other value, including null, leaves an empty
		// label.
		if("M".equals(genertype)) {
			sex = "男";
		} else if("F".equals(genertype)) {
			sex = "女";
		}
		String tel = userInfo.getTelphone();
		String mail = userInfo.getEmail();

		// An empty attachment id means no uploaded avatar, so the placeholder is shown; otherwise
		// the image URL is the server base plus api/images/ plus the id.
		if ("".equals(userInfo.getAppAtchId())) {
			headPortrait.setImageResource(R.drawable.person_logout);
		} else {
			String picUrl = "api/images/" + userInfo.getAppAtchId();
			ImageLoader.getInstance().displayImage(ApiConfig.SERVER_URL + picUrl, headPortrait, imageOptions);
		}
		nickName.setText(nickname);
		generType.setText(sex);
		phoneNum.setText(tel);
		email.setText(mail);
		// Only M and N change the certification text; any other state keeps whatever the view
		// already shows.
		if("M".equals(userInfo.getRealNameState())) {
			certification.setText("已认证");
		} else if("N".equals(userInfo.getRealNameState())) {
			certification.setText("去认证");
		}
	}

	/**
	 * personal_layout4 is bound here but has no case, so its taps reach default and do nothing.
	 * The edit activities return here, and onResume reloads what they changed.
	 */
	@OnClick({R.id.personal_layout1, R.id.personal_layout2, R.id.personal_layout3, R.id.personal_layout4,
			R.id.personal_layout5, R.id.personal_layout6, R.id.personal_layout7, R.id.app_left_textview})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.personal_layout1: {
				showHeadPopup();
				break;
			}
			case R.id.personal_layout2: {
				Intent intent = new Intent(context6, ModeNickNameActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.personal_layout3: {
				showSexPopup();
				break;
			}
			case R.id.personal_layout5: {
				Intent intent = new Intent(context6, ModeEmailActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.personal_layout6: {
				Intent intent = new Intent(context6, ModePasswordActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.personal_layout7: {
				Intent intent = new Intent(context6, RealNameVerifiedActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.app_left_textview: {
				finish();
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Each call builds a new full-screen PopupWindow and replaces the field, so the dismiss calls
	 * in the listeners act on the window shown last.
	 */
	private void showHeadPopup() {
		popupWindow = new PopupWindow(context6) {
			@Override
			public void dismiss() {
				super.dismiss();
			}
		};
		inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.layout_head_portrait_pop, null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// ARGB value: black with alpha 0x33, about 20% opacity, which dims the screen behind the
		// sheet.
		ColorDrawable dw = new ColorDrawable(0x33000000);
		popupWindow.setBackgroundDrawable(dw);
		// Focusable plus outside-touchable lets the back key and taps outside the content close
		// the popup.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		popupWindow.setContentView(popupView);
		popupWindow.showAtLocation(layoutHead, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		TextView selectCamera = (TextView) popupView
				.findViewById(R.id.select_camera);
		// The capture or pick activity is started before dismissing; its result comes back later
		// through onActivityResult.
		selectCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startCamera();
				popupWindow.dismiss();
			}
		});
		TextView selectAlbum = (TextView) popupView
				.findViewById(R.id.select_album);
		selectAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openAlbum();
				popupWindow.dismiss();
			}
		});
		TextView cancelPop = (TextView) popupView
				.findViewById(R.id.cancel_popup_textview);
		cancelPop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
		RelativeLayout parent = (RelativeLayout) popupView
				.findViewById(R.id.popup_parent_head);
		// The root of the popup layout fills the screen, so tapping the dimmed area around the
		// sheet also closes it.
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});

	}
	/**
	 * Same construction as showHeadPopup with the gender layout; the male and female options send
	 * M or F to updateGender.
	 */
	private void showSexPopup() {
		popupWindow = new PopupWindow(context6) {
			@Override
			public void dismiss() {
				super.dismiss();
			}
		};
		inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.layout_select_sex_pop, null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(0x33000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		popupWindow.setContentView(popupView);
		popupWindow.showAtLocation(layoutSex, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		TextView maleText = (TextView) popupView
				.findViewById(R.id.select_sex_male);
		maleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				updateGender("M");
				popupWindow.dismiss();
			}
		});
		TextView feMaleText = (TextView) popupView
				.findViewById(R.id.select_sex_female);
		feMaleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				updateGender("F");
				popupWindow.dismiss();
			}
		});
		TextView cancelPop = (TextView) popupView
				.findViewById(R.id.cancel_popup_textview);
		cancelPop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
		RelativeLayout parent = (RelativeLayout) popupView
				.findViewById(R.id.popup_parent_sex);
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Posts genderType to editUser.json; the request is tagged with this activity. The session and
	 * the label change only inside the success branch, so a network error or a rejected request
	 * leaves the old gender shown.
	 */
	private void updateGender(final String sex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("genderType", sex);
		OkHttpUtils
				.post()
				.url(ApiConfig.SERVER_URL + "api/editUser.json")
				.tag(this)
				.params(params)
				.build()
				.execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						showResult(getString(R.string.no_network_message2));

					}

					@Override
					public void onResponse(CommanResult response, int id) {
						if (response.isSuccess()) {
							Toast.makeText(context6, "修改成功", Toast.LENGTH_SHORT).show();
							userInfo.setGender(sex);
							String genertype = "";
							if("M".equals(sex)) {
								genertype = "男";
							} else if("F".equals(sex)) {
								genertype = "女";
							}
							generType.setText(genertype);
						} else {
							showResult(response.getMessage());
						}
					}
				});

	}

	/**
	 * No output file is supplied, so the camera returns only a small thumbnail in the data extra,
	 * which the REQUEST_CAMERA branch reads.
	 */
	private void startCamera() {
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(camera, REQUEST_CAMERA);
	}

	/**
	 * The picker returns the chosen image as a content URI in the result intent's data.
	 */
	private void openAlbum() {
		Intent picture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(picture, REQUEST_ALBUM);
	}

	@Override
	protected void onResume() {
		super.onResume();

		updateUserInfo();
	}
	/**
	 * Refreshes the fields when the activity is brought back with a new intent instead of being
	 * recreated.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		updateUserInfo();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unbinder.unbind();
	}

	/**
	 * All three avatar paths end in saveHeadPortrait. The camera branch does not check resultCode:
	 * a returned URI is sent to crop, while a thumbnail bitmap is saved uncropped. The album
	 * branch needs RESULT_OK. Case 3 is the crop result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CAMERA: {
				if (data != null) {
					Uri uri1 = data.getData();
					if (uri1 == null) {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							headBitmap = (Bitmap) bundle.getParcelable("data");
							if (headBitmap != null) {
								saveHeadPortrait(headBitmap);
							}
						} else {
							// Reached when the camera result has neither a URI nor extras, so no
							// image can be recovered.
							Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
						}
					} else {
						cropPhoto(uri1);
					}
				}
				break;
			}
			case REQUEST_ALBUM: {
				if (data != null) {
					if (RESULT_OK == resultCode) {
						Uri selectedImage = data.getData();
						cropPhoto(selectedImage);
					}
				}
				break;
			}
			case 3: {
				if (data != null) {
					Bundle extras = data.getExtras();
					// With return-data set in cropPhoto, the cropped 150 by 150 bitmap arrives in
					// the data extra rather than as a file.
					headBitmap = extras.getParcelable("data");
					if (headBitmap != null) {
						saveHeadPortrait(headBitmap);
					}
				}
				break;
			}
			default:
				break;
		}

	}

	/**
	 * Asks a crop activity for a square (1:1) image scaled to 150 by 150 pixels and returned
	 * inline; the result comes back as request 3.
	 */
	public void cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);// 裁剪框比例
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);//裁剪分辨率
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * Does nothing, and starts no upload, unless external storage is mounted. Every save
	 * overwrites the same head.jpg at JPEG quality 100.
	 */
	private void saveHeadPortrait(Bitmap headBitmap) {
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			FileOutputStream bis = null;
			File destDir = new File(headDirectory);
			destDir.mkdirs();
			headPath = headDirectory + "head.jpg";
			try {
				bis = new FileOutputStream(headPath);
				headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bis);


			} catch (FileNotFoundException e) {
				// Clearing the path keeps a stale file name from being used after a failed open.
				headPath = "";
				e.printStackTrace();
			} finally {
				// the stream stays null when the file could not be opened
				if (bis != null) {
					try {
						bis.flush();
						bis.close();

						// The upload starts only after flush and close succeed, so the server
						// never receives a partly written file; an IOException here skips the
						// upload.
						uploadHeadPortrait();

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Sends the saved file as multipart field file, with no other parameters. The file name is the
	 * text after the last slash of headPath, which is head.jpg.
	 */
	private void uploadHeadPortrait() {
		File headIcoFile = new File(headPath);
		if(headIcoFile.exists()) {
			//上次头像文件到服务器
			final String fileName = headPath.substring(headPath.lastIndexOf("/") + 1);

			Map<String, String> params = new HashMap<String, String>();
			OkHttpUtils
					.post()
					.addFile("file", fileName, headIcoFile)
					.url(ApiConfig.SERVER_URL + "api/upload/android.json")
					.tag(this)
					.params(params)
					.build()
					.execute(new GenericsCallback<UploadFileResultDto>(new ResponseParser()) {
						@Override
						public void onError(Call call, Exception e, int id) {
							showResult(getString(R.string.no_network_message2));
						}

						@Override
						public void onResponse(UploadFileResultDto response, int id) {
							if (response.isSuccess()) {
								// The id of the first result item becomes the new avatar id. It is
								// stored in the session before updateHeadPhoto runs, so the
								// session keeps it even if that later call fails.
								String appAtchId = ((UploadFileDto) response.getResult().get(0)).getId();
								userInfo.setAppAtchId(appAtchId);

								// This load appends .jpg to the id, while updateUserInfo builds
								// the URL from the bare id.
								ImageLoader.getInstance().displayImage(
										ApiConfig.SERVER_URL + "api/images/" + appAtchId + ".jpg",
										headPortrait, imageOptions);
								updateHeadPhoto(appAtchId);

							} else {
								Toast.makeText(context6, "上传失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
		}
	}

	/**
	 * Posts the new attachment id to updatePhoto.json to link it to the user. Success only shows a
	 * toast, and failure only shows the server message, because the session and the image view
	 * were already updated by the upload callback.
	 */
	private void updateHeadPhoto(final String appAtchId){
		Map<String, String> params = new HashMap<String, String>();
		params.put("appAtchId", appAtchId);
		OkHttpUtils
				.post()
				.url(ApiConfig.SERVER_URL + "api/updatePhoto.json?")
				.tag(this)
				.params(params)
				.build()
				.execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						showResult(getString(R.string.no_network_message2));

					}

					@Override
					public void onResponse(CommanResult response, int id) {
						if (response.isSuccess()) {
							Toast.makeText(context6, "修改成功", Toast.LENGTH_SHORT).show();
						} else {
							showResult(response.getMessage());
						}
					}
				});
	}
}
