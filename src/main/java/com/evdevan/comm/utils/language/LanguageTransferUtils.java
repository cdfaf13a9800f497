package com.evdevan.comm.utils.language;

public class LanguageTransferUtils {
}
