/*
 * Manages a primary RenderUnit and an optional secondary RenderUnit that serve one index of each
 * queue entry's sources. A unit's state is 0 when inactive, and it moves between 1 and 2 through
 * onStart and onStop. The pair's own state, 0 to 4, decides which unit is current and which one
 * update and startPending leave alone. release, stopOne and refresh together take a unit back to
 * state 0 and reset it.
 */
package unnamed;

public final class SlotPair {
    public final RenderUnit primary;
    public final int index;
    public final RenderUnit secondary;
    /**
     * States 0, 2 and 4 make the primary unit current in isActiveNow, and states 1 and 3 make the
     * secondary current. States 2 to 4 count as transitioning.
     */
    public int state = 0;
    /**
     * stopOne acts on a slot only while its flag is set, and then clears the flag.
     */
    public boolean primaryPending = false;
    public boolean secondaryPending = false;

    public SlotPair(RenderUnit primary, RenderUnit secondary, int index) {
        this.primary = primary;
        this.index = index;
        this.secondary = secondary;
    }

    /**
     * A unit at state 2 drops to 1 and gets onStop. Units in any other state are left unchanged.
     */
    public static void advanceToResumed(RenderUnit unit) {
        if (unit.state == 2) {
            Preconditions2.checkState(unit.state == 2);
            unit.state = 1;
            unit.onStop();
        }
    }

    public static boolean isActive(RenderUnit unit) {
        return unit.state != 0;
    }

    /**
     * The source is marked final. A TimedRenderUnit also records the position as its
     * finalPosition.
     */
    public static void setStartTime(RenderUnit unit, long position) {
        unit.sourceFinal = true;
        if (unit instanceof TimedRenderUnit) {
            TimedRenderUnit timedUnit = (TimedRenderUnit) unit;
            Preconditions2.checkState(timedUnit.sourceFinal);
            timedUnit.finalPosition = position;
        }
    }

    /**
     * The unit must belong to this pair. An active unit first gives up ownership in the holder if
     * it is the owner, then is stopped if started. It must then be at state 1, and it is cleared,
     * set to 0 and stripped of its source, formats and final flag, with onRelease called before
     * boundResource is dropped.
     */
    public final void release(RenderUnit unit, FinishedChannelHolder finishedChannelHolder) {
        Preconditions2.checkState(this.primary == unit || this.secondary == unit);
        if (isActive(unit)) {
            if (unit == ((RenderUnit) finishedChannelHolder.owner)) {
                finishedChannelHolder.ownerResource = null;
                finishedChannelHolder.owner = null;
                finishedChannelHolder.ownerCleared = true;
            }
            advanceToResumed(unit);
            Preconditions2.checkState(unit.state == 1);
            unit.inputHolder.clear();
            unit.state = 0;
            unit.source = null;
            unit.sourceFormats = null;
            unit.sourceFinal = false;
            unit.onRelease();
            unit.boundResource = null;
        }
    }

    public final int countActive() {
        // Gives 0, 1 or 2. A null secondary counts as inactive.
        return (isActive(this.primary) ? 1 : 0) + ((this.secondary == null || !isActive(this.secondary)) ? 0 : 1);
    }

    /**
     * Returns the unit whose source is the entry's source at this index, with the primary checked
     * first. A null entry or a missing source at this index gives null.
     */
    public final RenderUnit findActiveFor(QueueEntry entry) {
        StreamSource[] sources;
        StreamSource source;
        if (entry == null || (source = (sources = entry.sources)[this.index]) == null) {
            return null;
        }
        if (this.primary.source == source) {
            return this.primary;
        }
        if (this.secondary == null || this.secondary.source != sources[this.index]) {
            return null;
        }
        return this.secondary;
    }

    /**
     * A null unit, or one with no source, is valid. Example: with the same source not yet fully
     * read, a continuous entry whose next entry is prepared and starts at 400 accepts a unit at
     * readPosition 500. Otherwise the unit is valid only if the next entry uses its source at this
     * index.
     */
    public final boolean isValidFor(QueueEntry entry, RenderUnit unit) {
        if (unit == null) {
            return true;
        }
        StreamSource source = entry.sources[this.index];
        if (unit.source == null) {
            return true;
        }
        if (unit.source == source) {
            if (source == null || unit.isSourceRead()) {
                return true;
            }
            QueueEntry next = entry.next;
            if (entry.info.continuous && next != null && next.prepared && ((unit instanceof TimedRenderUnit) || (unit instanceof StandaloneRenderUnit) || unit.readPosition >= next.startOffset())) {
                return true;
            }
        }
        QueueEntry next = entry.next;
        return next != null && next.sources[this.index] == unit.source;
    }

    public final boolean isTransitioning() {
        return this.state == 2 || this.state == 4 || this.state == 3;
    }

    public final boolean isActiveNow() {
        int i = this.state;
        if (i == 0 || i == 2 || i == 4) {
            return isActive(this.primary);
        }
        return isActive(this.secondary);
    }

    public final void stopOne(boolean primarySlot) {
        if (!primarySlot ? !this.secondaryPending : !this.primaryPending) {
            return;
        }
        RenderUnit unit = primarySlot ? this.primary : this.secondary;
        Preconditions2.checkState(unit.state == 0);
        unit.inputHolder.clear();
        unit.reset();
        if (primarySlot) {
            this.primaryPending = false;
        } else {
            this.secondaryPending = false;
        }
    }

    /**
     * Returns 1 when nothing is left to do, 3 after handing a non-final unit a new source, and 0
     * while a final unit has not yet ended. Units that the slot state shields are skipped with 1.
     */
    public final int update(RenderUnit unit, QueueEntry entry, SelectionResult selection, FinishedChannelHolder finishedChannelHolder) {
        if (unit == null || unit.state == 0) {
            return 1;
        }
        boolean isPrimary = true;
        if (unit == this.primary && (this.state == 2 || this.state == 4)) {
            return 1;
        }
        if (unit == this.secondary && this.state == 3) {
            return 1;
        }
        boolean sourceChanged = unit.source != entry.sources[this.index];
        boolean enabled = selection.isEnabled(this.index);
        if (!enabled || sourceChanged) {
            if (!unit.sourceFinal) {
                TrackSelector trackSelector = ((TrackSelector[]) selection.selections)[this.index];
                // A missing track selector gives zero formats.
                int length = trackSelector != null ? trackSelector.length() : 0;
                RequestInfo[] formats = new RequestInfo[length];
                for (int i = 0; i < length; i++) {
                    trackSelector.getClass();
                    formats[i] = trackSelector.getFormat(i);
                }
                StreamSource source = entry.sources[this.index];
                source.getClass();
                unit.replaceSource(formats, source, entry.startOffset(), entry.timeOffset, entry.info.id);
                return 3;
            }
            if (!unit.isEnded()) {
                return 0;
            }
            release(unit, finishedChannelHolder);
            // After release, the slot is reset only when its index is disabled or the pair is
            // transitioning. isPrimary picks which slot.
            if (!enabled || isTransitioning()) {
                if (unit != this.primary) {
                    isPrimary = false;
                }
                stopOne(isPrimary);
                return 1;
            }
        }
        return 1;
    }

    /**
     * Resets the primary slot if it is inactive and the secondary slot if it is at state 0. A null
     * secondary is skipped.
     */
    public final void refresh() {
        if (!isActive(this.primary)) {
            stopOne(true);
        }
        if (this.secondary != null) {
            if (this.secondary.state != 0) {
                return;
            }
            stopOne(false);
        }
    }

    /**
     * At most one unit is started per call: the primary if it is at 1 and the pair is not at 4,
     * otherwise the secondary if it is at 1 and the pair is not at 3.
     */
    public final void startPending() {
        if (this.primary.state == 1 && this.state != 4) {
            Preconditions2.checkState(this.primary.state == 1);
            this.primary.state = 2;
            this.primary.onStart();
            return;
        }
        if (this.secondary == null || this.secondary.state != 1 || this.state == 3) {
            return;
        }
        Preconditions2.checkState(this.secondary.state == 1);
        this.secondary.state = 2;
        this.secondary.onStart();
    }
}
