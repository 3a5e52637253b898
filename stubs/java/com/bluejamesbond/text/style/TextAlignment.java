// A small stand-in for the TextJustify-Android library (com.bluejamesbond.text), which no registry
// here serves: how a DocumentView aligns its lines.
package com.bluejamesbond.text.style;

public enum TextAlignment { LEFT, RIGHT, CENTER, JUSTIFIED }
