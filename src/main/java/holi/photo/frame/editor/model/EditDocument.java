/*
 * Holds an edit record: long and int value lists, an entry list, label, timestamp and version.
 */
package holi.photo.frame.editor.model;

import java.util.ArrayList;
import java.util.List;

public class EditDocument {

    List<Long> longValues = new ArrayList<>();
    List<Integer> intValues = new ArrayList<>();

    List<EditEntry> entries;

    String label;
    long timestamp;
    int version;
}
