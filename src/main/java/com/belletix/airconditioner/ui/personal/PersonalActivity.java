/*
 * Runs the personal info screen, where view model events open a name-edit dialog or a chooser for
 * the head image source. The camera option writes to tempFile, and the album option opens a system
 * picker, each after its permission check. onActivityResult sends the chosen image URI to
 * ClipImageActivity, then turns the cropped file's URI into a path and passes it to
 * viewModel.uploadAvatar. tempFile must stay set between gotoCamera and the capture result.
 * mTakeHeadImagerCallback is told about every crop result before the upload starts.
 */
package com.belletix.airconditioner.ui.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.util.FileUtils;
import app.util.PermissionUtils;
import app.widget.CommonDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityPersonalBinding;
import com.belletix.airconditioner.entity.UserInfo;
import com.belletix.airconditioner.ui.other.ClipImageActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding, PersonalViewModel> {
    /**
     * Receives the crop screen's raw result arguments; onActivityResult calls it for
     * REQUEST_CROP_PHOTO only.
     */
    public interface TakeHeadImageCallback {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Replaced on every takeUserHeadImage call, so only the most recent caller is notified.
     */
    public TakeHeadImageCallback mTakeHeadImagerCallback = null;
    @Override
    public void initData() {
        super.initData();

        viewModel.initToolbar();
    }

    @Override
    public void initViewObservable(){
        super.initViewObservable();
        viewModel.personalEvents.headImageEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The callback given here does nothing, so a crop acts only through the upload in
                // onActivityResult.
                takeUserHeadImage(new TakeHeadImageCallback() {
                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {

                    }
                });
            }
        });

        viewModel.personalEvents.nameEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showNameDialog();
            }
        });
    }

    @Override
    public PersonalViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(PersonalViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * The dialog is kept in a field so its own button listeners can dismiss it.
     */
    public CommonDialog nameDialog;
    public EditText mDialogNameEt;
    public UserInfo userInfo;

    private void showNameDialog() {
        // This snapshot is taken when the dialog opens; saving a name reuses its avatar and
        // nickname, so only the username changes.
        userInfo = viewModel.userInfo;
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setStyle(R.style.Dialog);
        builder.setCancelable(true);//设置点击外部是否消失
        builder.setLayout(R.layout.dialog_name_layout)
                .setClickListener(R.id.name_cancel_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nameDialog.dismiss();
                    }
                })
                .setClickListener(R.id.name_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before validation, so an empty entry just closes it
                        // with no request.
                        nameDialog.dismiss();
                        String username = mDialogNameEt.getText().toString().trim();
                        // Whitespace-only input trims to empty and is dropped; sex is always sent
                        // as an empty string.
                        if (!TextUtils.isEmpty(username)) {
                            viewModel.updateUserInfo(userInfo.getAvatar(), username, userInfo.getNickname(),"");
                        }
                    }
                });
        nameDialog = builder.build();
        nameDialog.show();
        // The edit field is looked up after show(), and the OK listener reads this field, so the
        // listener relies on this assignment having run.
        mDialogNameEt = nameDialog.findViewById(R.id.dialog_name_et);
        // Puts the cursor at the trimmed text's length, so prefilled "Tom" puts it at 3.
        mDialogNameEt.setSelection(mDialogNameEt.getText().toString().trim().length());
    }

    public File tempFile;
    public void takeUserHeadImage(TakeHeadImageCallback callback) {
        this.mTakeHeadImagerCallback = callback;
        // The order of these labels must match the switch in onItemClick, where position 0 is the
        // camera and 1 is the album.
        final String[] items = {"拍照", "从相册中选择"};
        final CircleDialog.Builder builder = new CircleDialog.Builder(this);
        builder.configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
            }
        });

        // Each item opens the camera or the picker at once only when its permission is already
        // granted. Otherwise it is opened from onRequestPermissionsResult after the grant.
        builder.setItems(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (PermissionUtils.requestCameraPermissions(PersonalActivity.this, CAMERA_PERMISSION_REQUEST_CODE)) {
                            gotoCamera();
                        }
                        break;
                    case 1:
                         if (PermissionUtils.requestStoragePermissions(PersonalActivity.this, READ_EXTERNAL_STORAGE_REQUEST_CODE)) {
                            gotoPhoto();
                        }
                        break;
                }

            }

        }).setNegative("取消", (View.OnClickListener) null).configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textSize = 50;
                params.textColor = ContextCompat.getColor(PersonalActivity.this, R.color.colorAccent);
            }
        });
        builder.show();

    }

    // 请求码
    public static final int REQUEST_CAPTURE = 100;
    /**
     * Codes 100 to 102 route onActivityResult and codes 103 and 105 route
     * onRequestPermissionsResult, so each value must stay distinct within its callback.
     */
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP_PHOTO = 102;
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE=103;
    public static final int CAMERA_PERMISSION_REQUEST_CODE=105;

    /**
     * tempFile is reassigned on each call, so a capture result always reads the file from the most
     * recent launch.
     */
    private void gotoCamera() {
        //创建拍照存储的图片文件
        tempFile = new File(FileUtils.createDir(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PersonalActivity.this, "com.belletix.airconditioner.fileprovider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes into the EXTRA_OUTPUT target and may return no data, which is why the
        // REQUEST_CAPTURE branch reads tempFile and not the intent.
        startActivityForResult(intent,REQUEST_CAPTURE);
    }

    private void gotoPhoto() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The chooser wraps the GET_CONTENT intent, and the picked image's URI comes back in
        // data.getData() under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(intent,"请选择图片"), REQUEST_PICK);
    }

    public void gotoClipActivity(Uri uri) {
        // A missing URI, such as a picker result without data, is dropped without opening the crop
        // screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent,REQUEST_CROP_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机拍照
                if (resultCode == RESULT_OK) {
                    // Without a tempFile from gotoCamera in this instance, a capture result is
                    // ignored.
                    if (tempFile != null) {
                        gotoClipActivity(Uri.fromFile(tempFile));
                    }
                }
                break;
            case REQUEST_PICK:  //直接从相册获取
                if (resultCode == RESULT_OK && data != null) {
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO:  //从ClipImageActivity页面返回的结果
                // The callback runs for cancelled crops too, and it runs before the upload starts.
                if (mTakeHeadImagerCallback != null) {
                    mTakeHeadImagerCallback.onResult(requestCode, resultCode, data);
                }
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK from ClipImageActivity always carries an intent with a
                    // cache-file URI, so data is non-null on this path.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // The crop screen returns a file URI, which is converted back to a path so a
                    // File can be built for upload.
                    String cropImagePath = FileUtils.getFilePathFromUri(
                                    getApplicationContext(), uri);
                    File file = new File(cropImagePath);
                    viewModel.uploadAvatar(file);
                }
                break;
            default:
                // Unknown request codes go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant here resumes the action the user picked earlier, because the item click only
        // launched directly when permission was already held.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {//拍照权限
                    gotoCamera();
                } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {//读写权限
                    gotoPhoto();
                }
            }

            @Override
            public void onDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                // A denial shows only a toast and does not ask again; the user has to pick the
                // item again.
                if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
                    ToastUtils.showShort("为了您更好的使用,请开启拍照权限");
                } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
                    ToastUtils.showShort("为了您更好的使用,请开启SD卡读写权限");
                }
            }
        });
    }
}
