// Stand-in for EasyPhotos (a fork with crop options; not served by any registry): only the members
// this app calls.
package com.huantansheng.easyphotos.Builder;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Options of one album/camera opening. There is no album or camera screen here: start() hands
 * back at once the files named by the system property {@value #PICK_PROPERTY} (comma-separated
 * absolute paths, standing for what the user picks or shoots). Unset or empty means the user
 * backed out: onCancel. Otherwise the album returns the preselected photos plus the picked files
 * its filter and gif setting allow, at most setCount in all; the camera returns the first picked
 * picture. Cropping and compression are not done.
 */
public class AlbumBuilder {

    public static final String PICK_PROPERTY = "privilio.pick";

    private final boolean camera;
    private int count = 1;
    private String[] filter = {Type.IMAGE};
    private boolean gif;
    private final ArrayList<Photo> selected = new ArrayList<Photo>();

    public AlbumBuilder(boolean camera) {
        this.camera = camera;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder filter(String... types) {
        filter = types;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selected.clear();
        selected.addAll(photos);
        return this;
    }

    public AlbumBuilder setSelectedPhotoPaths(ArrayList<String> paths) {
        selected.clear();
        for (String p : paths) {
            selected.add(toPhoto(new File(p)));
        }
        return this;
    }

    public AlbumBuilder isCrop(boolean crop) {
        return this;
    }

    public AlbumBuilder setFreeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public AlbumBuilder enableSingleCheckedBack(boolean enabled) {
        return this;
    }

    public AlbumBuilder enableSystemCamera(boolean enabled) {
        return this;
    }

    public AlbumBuilder isCompress(boolean compress) {
        return this;
    }

    public AlbumBuilder setSelectMutualExclusion(boolean exclusive) {
        return this;
    }

    public void start(SelectCallback callback) {
        String setting = System.getProperty(PICK_PROPERTY, "").trim();
        if (setting.isEmpty()) {
            callback.onCancel();
            return;
        }
        int max = camera ? 1 : count;
        ArrayList<Photo> photos = new ArrayList<Photo>();
        if (!camera) {
            for (Photo p : selected) {
                if (photos.size() < max) {
                    photos.add(p);
                }
            }
        }
        for (String path : setting.split(",")) {
            File file = new File(path.trim());
            if (photos.size() >= max || path.trim().isEmpty() || !file.isFile()
                    || contains(photos, file.getAbsolutePath())) {
                continue;
            }
            Photo p = toPhoto(file);
            if (allowed(p.type)) {
                photos.add(p);
            }
        }
        ArrayList<String> paths = new ArrayList<String>();
        for (Photo p : photos) {
            paths.add(p.path);
        }
        callback.onResult(photos, paths, false);
    }

    private static boolean contains(ArrayList<Photo> photos, String path) {
        for (Photo p : photos) {
            if (path.equals(p.path)) {
                return true;
            }
        }
        return false;
    }

    private boolean allowed(String type) {
        if (type.equals("image/gif") && !gif) {
            return false;
        }
        String[] types = camera ? new String[]{Type.IMAGE} : filter;
        for (String t : types) {
            if (type.startsWith(t)) {
                return true;
            }
        }
        return false;
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.substring(n.lastIndexOf('.') + 1);
        switch (ext) {
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            default:
                return "image/jpeg";
        }
    }

    /** A Photo for the file, with its size and, where they can be read, its dimensions/length. */
    static Photo toPhoto(File file) {
        Photo p = new Photo(file.getName(), file.getAbsolutePath(), typeOf(file.getName()));
        p.size = file.length();
        if (p.type.startsWith(Type.VIDEO)) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(p.path);
                p.width = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                p.height = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                p.duration = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                // unreadable video: dimensions and length stay 0
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        } else {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(p.path, o);
            p.width = Math.max(0, o.outWidth);
            p.height = Math.max(0, o.outHeight);
        }
        return p;
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
