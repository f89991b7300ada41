package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Trace;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;

/**
 * One class holds many small bodies and picks one by id. q must build each id with the captured
 * type that s casts to, or s fails with a ClassCastException. Kinds 4 (the editor's library list)
 * and 8 (the library's, RecordingsLoader) are here; the others, library copies and bodies over
 * types no file describes, are in CaptureLambdaInternalsCopy, which stays out.
 */
public final class CaptureLambda extends dc7 implements cw2 {
	public final byte id;
	public final Object captured;

	/**
	 * Both constructors store the same two fields. Only the argument order differs; q uses this
	 * order for every id except 2 and 12.
	 */
	public CaptureLambda(Object objectVar, ra1 continuation, byte b) {
		super(2, continuation);
		this.id = b;
		this.captured = objectVar;
	}

	public CaptureLambda(ra1 continuation, Object objectVar, byte b) {
		super(2, continuation);
		this.id = b;
		this.captured = objectVar;
	}

	@Override
	public final Object o(Object obj, Object obj2) {
		Object obj3;
		CaptureLambda create;
		// Every id builds a fresh copy through q and runs s with dv7.a. Ids 3, 4, 5, 8 and 11 hand
		// back what s returns. The rest discard it and return dv7.a, so moving an id between the
		// groups changes what the caller receives.
		switch (this.id) {
			case 4:
				return ((CaptureLambda) q((ra1) obj2, (cc1) obj)).s(dv7.a);
			case 8:
				return ((CaptureLambda) q((ra1) obj2, (cc1) obj)).s(dv7.a);
			default:
				create = (CaptureLambda) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
		}
		create.s(obj3);
		return dv7.a;
	}

	@Override
	public final ra1 q(ra1 continuation, Object objectVar) {
		switch (this.id) {
			case 4:
				return new CaptureLambda((VideoEditorViewModel) this.captured, continuation, (byte) 4);
			default:
				return new CaptureLambda((Context) this.captured, continuation, (byte) 8);
		}
	}

	@Override
	public final Object s(Object obj) {
		// Any throwable from a body, checked ones included, leaves through sneakyRethrow
		// unwrapped.
		try {
			switch (this.id) {
				case 4:
					Checks2.rethrowIfFailure(obj);
					VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) this.captured;
					// The editor's "Add from Library" list: the recordings and their titles, newest
					// first, without the file that a running capture still writes.
					SharedPreferences sharedPreferences = videoEditorViewModel.context.getSharedPreferences("recording_titles", 0);
					CaptureSnapshot recordingState = (CaptureSnapshot) CaptureState.state.getValue();
					// The output file is excluded only while a recording is in progress. When
					// idle, file is null.
					File file = recordingState.phase != CapturePhase.IDLE ? recordingState.recording : null;
					Context context = videoEditorViewModel.context;
					File file2 = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
					file2.mkdirs();
					File[] listFiles = file2.listFiles(new FileFilterAdapter((byte) 0));
					// listFiles returns null if the directory cannot be read, so that case is
					// treated as an empty folder.
					if (listFiles == null) {
						listFiles = new File[0];
					}
					List arrayList = new ArrayList();
					for (File file3 : listFiles) {
						if (!EffectRunner.equalsNullSafe(file3, file)) {
							arrayList.add(file3);
						}
					}
					Iterable sortedWith = ListUtils.sortedWith(arrayList, NewestFileFirst.INSTANCE);
					ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(sortedWith, 10));
					Iterator it = sortedWith.iterator();
					while (it.hasNext()) {
						File file4 = (File) it.next();
						// The title is stored under the file name in "recording_titles". When no
						// title is stored, the file name is shown instead.
						String string = sharedPreferences.getString(file4.getName(), null);
						if (string == null) {
							string = file4.getName();
						}
						arrayList2.add(new KeyLabelPair(file4, string));
					}
					return arrayList2;
				default:
					Checks2.rethrowIfFailure(obj);
					// The recordings' list, moved to RecordingsLoader.
					return RecordingsLoader.load((Context) this.captured);
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}