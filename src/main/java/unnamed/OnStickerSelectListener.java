package unnamed;

/** Told of the sticker picked in the sticker chooser that StickerPanel shows. */
public interface OnStickerSelectListener {
}
