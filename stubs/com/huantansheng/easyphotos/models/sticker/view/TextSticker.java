// Stand-in for EasyPhotos' text sticker type (com.huantansheng.easyphotos, served by no registry here):
// the app's StickerPanel keeps one in a field and calls none of its members.
package com.huantansheng.easyphotos.models.sticker.view;

public class TextSticker {
}
