/*
 * Runs a full-screen ZXing camera scanner limited to either linear barcodes or 2D codes, picked by
 * the static scannerType before the activity starts. Each decoded result stops the camera and
 * opens a full-screen dialog showing the code text. From that dialog the user can discard the
 * code, keep it and finish, or keep it and scan again. Kept codes go into the static barcodes or
 * qrcodes lists. The returned intent carries no data, so these fields are the only place the codes
 * can be reached. The camera runs between onResume and onPause, and restarts after each dialog
 * that continues scanning.
 */
package com.selvitia.toolyt.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selvitia.toolyt.R;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CodeScanner extends Activity implements ZXingScannerView.ResultHandler{

    // 42 scans linear barcodes, 43 scans QR-type codes
    public static int scannerType;
    /**
     * Distinct texts of confirmed linear codes. The list is replaced with an empty one in every
     * onCreate, so a new scanner activity starts without the previous activity's codes.
     */
    public static ArrayList<String> barcodes;
    /**
     * Distinct texts confirmed while scannerType is anything other than 42. Like barcodes, it is
     * reset in every onCreate.
     */
    public static ArrayList<String> qrcodes;
    private ZXingScannerView mScannerView ;
    public static String CODE = "code" ;
    String TAG = getClass().getSimpleName() ;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);
        barcodes = new ArrayList<>() ;
        qrcodes = new ArrayList<>() ;
        final List <BarcodeFormat> formats = new ArrayList<>();

        // A scannerType other than 42 or 43 skips setFormats, leaving the scanner view's own
        // format setting untouched.
        switch (scannerType) {
            case 42:
            formats.clear();
            formats.add(BarcodeFormat.UPC_A) ;
            formats.add(BarcodeFormat.UPC_E) ;
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.RSS_14);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
            mScannerView.setFormats(formats);
            break;

            case 43:

                formats.clear();
                formats.add(BarcodeFormat.QR_CODE);
                formats.add(BarcodeFormat.DATA_MATRIX);
                formats.add(BarcodeFormat.PDF_417);
                mScannerView.setFormats(formats);
                break;
        }

    }

    /**
     * Registers this activity as the result receiver before starting the camera, so the next
     * decoded code reaches handleResult.
     */
    private void startCamera () {
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground; onResume starts it
        // again.
        mScannerView.stopCamera();
    }

    @SuppressLint("NewApi")
    @Override
    public void handleResult(final Result rawResult) {
        // Stops the camera first so no further results arrive while the dialog is open; each
        // dialog button that keeps scanning calls startCamera again.
        mScannerView.stopCamera();
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().toString());
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogLayout = inflater.inflate(R.layout.scanning_result, null);
        final TextView title = dialogLayout.findViewById(R.id.preview_type) ;
        final TextView codeView = dialogLayout.findViewById(R.id.code) ;
        final ImageButton confirm = dialogLayout.findViewById(R.id.confirm) ;
        final ImageButton retake = dialogLayout.findViewById(R.id.retake) ;
        final ImageView preview = dialogLayout.findViewById(R.id.preview_image);
        final Button confirmAndRetake = dialogLayout.findViewById(R.id.confirm_and_retake) ;
        ImageView close = dialogLayout.findViewById(R.id.close) ;
        // Only 42 and 43 change the title and preview image; any other value keeps what the layout
        // defines.
        if (scannerType == 42) {
            title.setText(getString(R.string.preview_barcode)) ;
            preview.setBackground(getResources().getDrawable(R.drawable.barcode));
        }
        else if (scannerType == 43) {
            title.setText(getString(R.string.preview_qr_code)) ;
            preview.setBackground(getResources().getDrawable(R.drawable.qr_code));

        }
        // Uses the app theme as the dialog style, so the dialog is drawn with that theme rather
        // than a default dialog frame.
        final AppCompatDialog dialog=new AppCompatDialog(this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);

        // This code is for stopping the popup WINDOW from cancelling on click outside
        dialog.setCancelable(false);
        dialog.setTitle(null);


        // A scanned text of ABC shows as Code:ABC.
        codeView.setText("Code:" + rawResult.getText());
        retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake discards the scanned text, the same as close.
                dialog.dismiss();
                startCamera () ;
            }
        });
        // Dismisses without storing the text and restarts the camera.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startCamera () ;
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duplicates are skipped, so confirming the same code twice keeps one entry; any
                // type other than 42 stores into qrcodes.
                if (scannerType == 42) {
                    String rawResultNew = rawResult.getText();
                    if (!barcodes.contains(rawResultNew))
                        barcodes.add(rawResultNew);
                } else {
                    String rawResultNew = rawResult.getText();
                    if (!qrcodes.contains(rawResultNew))
                        qrcodes.add(rawResultNew);
                }

                // The result intent is empty; callers see only RESULT_OK, and the codes stay in
                // the static lists.
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                dialog.dismiss();
                finish();
            }
        });
        // Stores the code the same way as confirm, but keeps the activity open and restarts the
        // camera, so several codes can be gathered in one session.
        confirmAndRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scannerType == 42) {
                    String rawResultNew = rawResult.getText();
                    if (!barcodes.contains(rawResultNew))
                        barcodes.add(rawResultNew);
                } else {
                    String rawResultNew = rawResult.getText();
                    if (!qrcodes.contains(rawResultNew))
                        qrcodes.add(rawResultNew);
                }

                dialog.dismiss();
                startCamera () ;
            }
        });
        // If showing the dialog throws, the error is printed and the method carries on.
        try {
            // To show the popup window
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mScannerView.resumeCameraPreview(this);


    }


}
