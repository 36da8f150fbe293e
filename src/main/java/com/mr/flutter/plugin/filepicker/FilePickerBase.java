/*
 * Empty abstract base class with no fields, methods or behavior.
 */
package com.mr.flutter.plugin.filepicker;

public abstract class FilePickerBase {
}
