/*
 * Lets the user take or choose a picture of a question and one of its answer, then upload both. A
 * tap on either image records which slot is being filled and opens the choose dialog. The dialog's
 * choice creates that slot's VZyUploadImage and starts the pick, whose result goes through
 * onActivityResult to UploadQuestionImageCallback. Submit sends whichever slots hold a bitmap,
 * together with the user's id and the book from KEY_BOOK, and shows progress through
 * VZyUploadProgress.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import me.homework.answers.R;

import org.prilarex.comm.VFilesData;
import org.prilarex.comm.request.IVReqTaskListener;
import org.prilarex.mobile.ui.UiHost;
import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;

/**
 * Upload a question: a picture of the question and one of its answer, sent for review (KEY_BOOK,
 * given by a book's practice page, names the book it belongs to).
 */
@VLayoutTag(R.layout.upload_question)
public class VZyUploadQuestionActivity extends AVUMActivity implements View.OnClickListener, DialogInterface.OnClickListener {
	public static final VParamKey KEY_BOOK = new VParamKey(null);

	/**
	 * Which slot the current pick fills: set on tap, then read by the dialog handler and
	 * cancelImagePick.
	 */
	boolean pickingQuestionImage;
	VZyUploadImage questionImage;
	VZyUploadImage answerImage;
	private ImageView questionView;
	private ImageView answerView;
	private TextView progressText;
	private VParams pickParams;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		questionView = (ImageView) findViewById(R.id.question_image);
		answerView = (ImageView) findViewById(R.id.question_answer_image);
		progressText = (TextView) findViewById(R.id.upload_progress);
		questionView.setOnClickListener(this);
		answerView.setOnClickListener(this);
		findViewById(R.id.question_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.question_submit) {
			VFilesData files = new VFilesData();
			// A slot counts only once its bitmap is set; a slot with a file but no bitmap is left
			// out.
			if (questionImage != null && questionImage.getBitmap() != null) {
				files.add("question", questionImage.getFilePath());
			}
			if (answerImage != null && answerImage.getBitmap() != null) {
				files.add("answer", answerImage.getFilePath());
			}
			VZyBook book = (VZyBook) getParam(KEY_BOOK);
			// This screen closes; asked from a book's practice page, the page confirms it.
			UiHost parent = getParentHost();
			IVReqTaskListener listener = parent instanceof VZyPracticePageActivity ? new QuestionSubmitSuccessListener((VZyPracticePageActivity) parent, this)
					: new UploadQuestionResponse(this, this);
			VZyUploadProgress.watch(this, progressText);
			// files can be empty when neither slot has a picture, and the request is still made.
			// Without KEY_BOOK the book id sent is -1.
			AppContext.getService().uploadQuestion("h", AppContext.getUser().getId(), book != null ? book.getId() : -1L, files, listener);
		} else {
			// Any click other than submit comes from one of the two images: the question view sets
			// true, the answer view false.
			pickingQuestionImage = v == questionView;
			VZyPhotoFiles.choose(this, this);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each slot has a fixed file name, so a later pick into the same slot reuses the same
		// file.
		String name = pickingQuestionImage ? "question" : "answer";
		// The slot gets a new image with no bitmap before the pick runs; the view keeps the old
		// picture until the pick ends or is cancelled.
		VZyUploadImage image = new VZyUploadImage(this, VZyPhotoFiles.file(name).getPath());
		if (pickingQuestionImage) {
			questionImage = image;
		} else {
			answerImage = image;
		}
		// Whether the dialog's first choice (which 0) was taken is passed on as a flag.
		pickParams = VZyPhotoFiles.pick(this, name, which == 0, false);
	}

	void showQuestionImage(Bitmap bitmap) {
		questionView.setImageBitmap(bitmap);
	}

	void showAnswerImage(Bitmap bitmap) {
		answerView.setImageBitmap(bitmap);
	}

	/** A slot whose pick gave no picture is empty again. */
	void cancelImagePick() {
		if (pickingQuestionImage) {
			questionImage = null;
			showQuestionImage(null);
		} else {
			answerImage = null;
			showAnswerImage(null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that arrive before any pick are ignored; each result gets a new callback bound
		// to this activity.
		if (pickParams != null) {
			PhotoPicker.onPickResult(this, pickParams, new UploadQuestionImageCallback(this), requestCode, resultCode, data);
		}
	}
}
