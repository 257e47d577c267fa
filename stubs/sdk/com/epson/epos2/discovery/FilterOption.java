// Stand-in for Epson ePOS2's FilterOption: what a Discovery search looks for (the default: every printer).
package com.epson.epos2.discovery;

public class FilterOption {
}
