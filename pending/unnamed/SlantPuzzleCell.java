package unnamed;

import com.huantansheng.easyphotos.models.puzzle.slant.c;

public abstract class SlantPuzzleCell extends c {
    public int position;

    public SlantPuzzleCell(int position) {
        // The count is only queried here; an out-of-range position is kept as given.
        if (position >= getMaxCount()) {
            getMaxCount();
            getMaxCount();
        }
        this.position = position;
    }

    /**
     * Called from the constructor, before subclass fields are initialised, so overrides must not
     * depend on them.
     */
    public abstract int getMaxCount();

    public int getPosition() {
        return position;
    }
}
