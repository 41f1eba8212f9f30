// Stands in for Share2's FileUtil (gdut.bsx.share2, not served): a file's content Uri through the
// app's FileProvider (authority <package>.fileProvider, paths in res/xml/file_paths.xml).
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (context == null || file == null) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
