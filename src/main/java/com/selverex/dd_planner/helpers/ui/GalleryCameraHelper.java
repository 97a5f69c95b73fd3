/*
 * Turns an activity result into an image file, compresses it, uploads it as a Parse file, attaches
 * it to a Parse object under the key image and shows it in an ImageView. saveObjectImage picks the
 * source file by request code and passes the compressed copy to saveImageToObject. That method
 * reads the bytes through getBytesFromUri and chains two background saves, the file first and then
 * the object. Glide loads the file's URL into the view only after both saves succeed, and failures
 * are printed or shown in a toast rather than thrown.
 */
package com.selverex.dd_planner.helpers.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GalleryCameraHelper {


    private static final String TAG = GalleryCameraHelper.class.getName();

    /**
     * Used by the pre-N branch of saveObjectImage. It returns the URI's path, or an empty string
     * after a toast for a null URI or after any exception.
     */
    private static String handleCameraImage(Context context, Uri mPhotoUri) {
        try {
            if (mPhotoUri != null) {
                // Content observers of the URI are notified before its path is returned.
                context.getContentResolver().notifyChange(mPhotoUri, null);
                return mPhotoUri.getPath();
            } else {
                Toast.makeText(context, "Error while capturing Image", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveObjectImage(Context context, ParseBusinessObject parseObject, ImageView image, int requestCode, Intent data) {
        try {
            Log.i(TAG, "onActivityResult requestCode - " + requestCode);
            File cameraImage = null;
            // Request code 1234 queries the intent's data URI for the MediaStore DATA column to
            // get a file path on disk.
            if (requestCode == 1234) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Only the first row is read. An empty or null path leaves cameraImage null, and
                // the method then ends below.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                if (!TextUtils.isEmpty(picturePath)) {
                    cameraImage = new File(picturePath);
                }
            } else if (requestCode == 5678) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraImage = new File(Constants.mPhotoPath);
                } else {
                    Uri imgUri = Constants.mPhotoUri;
                    if (imgUri != null) {
                        cameraImage = new File(handleCameraImage(context, imgUri));
                    }
                }
            }
            // Any other request code, or a source with no path, returns without uploading
            // anything.
            if (cameraImage == null) {
                return;
            }
            // Compression runs first; the upload below takes the compressed copy.
            cameraImage = new File(ImageEditingHelper.compressImage(cameraImage.getPath(), cameraImage.getName()));
            saveImageToObject(context, parseObject, image, cameraImage);


        } catch (Exception e) {
            // Any exception here, including a null intent or cursor, is printed and not rethrown
            // to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Method Name: saveImageToObject
     *
     * @param context     activity context
     * @param parseObject object to be associated with the image save
     * @param image       a reference to the image view that will be filled with the url image
     * @param imgFile     a reference to the image file
     */
    public static void saveImageToObject(Context context, ParseObject parseObject, ImageView image, File imgFile) {
        try {
            Log.d(TAG, "imageFileComp - " + imgFile.length());
            byte[] bytes = getBytesFromUri(context, Uri.fromFile(imgFile));
            Log.d(TAG, "imageBytes - " + (bytes == null ? null : bytes.length));
            // If the bytes could not be read, nothing is uploaded and the method returns silently.
            if (bytes != null) {
                // The uploaded file keeps the local file's name. The Parse object is changed only
                // inside this callback, after the upload has succeeded.
                final ParseFile photoFile = new ParseFile(imgFile.getName(), bytes);
                photoFile.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {

                        if (e == null) {
                            Log.d(TAG, "Save File - " + photoFile.getUrl());
                            // The saved file is set on the object under the key image, and then
                            // the object is saved in turn.
                            parseObject.put("image", photoFile);
                            parseObject.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException error) {
                                    if (error == null) {
                                        try {
                                            // This runs only after both saves have succeeded. The
                                            // same drawable serves as placeholder and as error
                                            // image, and the picture is cropped to a circle.
                                            Glide.with(context)
                                                    .load(photoFile.getUrl())
                                                    .placeholder(R.drawable.ic_account_circle_black)
                                                    .error(R.drawable.ic_account_circle_black)
                                                    .circleCrop()
                                                    .into(image);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        error.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            e.printStackTrace();
                            // An upload error stops the chain, so the object is left unchanged and
                            // the user sees the message in a toast; an object-save error above is
                            // only printed.
                            Toast.makeText(context, "Error saving: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method Name: getBytesFromUri
     *
     * @param context activity context
     * @param uri     uri the uri of the data to be changed to bytes
     * @return byte
     */

    public static byte[] getBytesFromUri(Context context, Uri uri) {
        // The try-with-resources block closes the stream whether reading succeeds or fails.
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1, so the whole file ends up in
            // memory. For example, a 2500-byte file takes three reads of 1024, 1024 and 452 bytes.
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, which saveImageToObject treats as nothing to upload.
        return null;
    }

}
