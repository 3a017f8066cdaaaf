package unnamed;

/** Where reports are stored, and how a batch of them is handed on for upload. */
public final class ReportFiles {
    /**
     * Takes (type, JSON array) and answers Boolean.TRUE once sent; while no uploader is set,
     * reports stay stored.
     */
    public static volatile PermissionsCallback uploader;

    private ReportFiles() {
    }

    /** The reports directory in the app's files, created when missing; null when that fails. */
    public static java.io.File getDirectory() {
        java.io.File directory = new java.io.File(AppContextProvider.getContext().getFilesDir(), "instrument");
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        return directory;
    }

    public static void send(String type, org.json.JSONArray reports, ReportsSentCallback callback) {
        PermissionsCallback target = uploader;
        boolean sent = target != null && Boolean.TRUE.equals(target.invoke(new Pair2(type, reports)));
        callback.onCompleted(sent);
    }
}
