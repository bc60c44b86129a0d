/*
 * Abstract HiltComponentFragment subclass that adds no members of its own.
 */
package app.folder.ui;

public abstract class FileVideoHiltFragment extends HiltComponentFragment {
}
