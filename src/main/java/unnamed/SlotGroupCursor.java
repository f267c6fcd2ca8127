/*
 * Exposes one group of a GroupTable, given by its index, as a SlotGroup, reading its key, node,
 * source info, sizes and data from the table's packed groups array and slots array at that index.
 * The endIndex field holds a table version taken at creation. getIdentity and iterator first check
 * that the table's version still equals it and raise a modification error if it does not. Child
 * iteration and find lead to further groups of the same table, and cursors from find keep this
 * cursor's stored version.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

@SourceDebugExtension({"SMAP\nSlotTable.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SlotTable.kt\nandroidx/compose/runtime/SlotTableGroup\n+ 2 SlotTable.kt\nandroidx/compose/runtime/SlotTable\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,3745:1\n150#2,8:3746\n1#3:3754\n*S KotlinDebug\n*F\n+ 1 SlotTable.kt\nandroidx/compose/runtime/SlotTableGroup\n*L\n3277#1:3746,8\n*E\n"})
public final class SlotGroupCursor implements SlotGroup, Iterable<SlotGroup>, KMappedMarker{
    @NotNull
    public final GroupTable table;
    public final int index;
    public final int endIndex;

    public SlotGroupCursor(GroupTable table, int index , int endIndex, int mask, DefaultConstructorMarker marker) {
        // When bit 4 of mask is set, the given endIndex is ignored and the table's current version
        // is stored, tying the cursor to the table as it is now.
        this(table, index, (mask & 4) != 0 ? table.version : endIndex);
    }

    private final void verifyNotModified() {
        if (this.table.version != this.endIndex) {
            ModificationErrors.raise();
        }

    }

    @Override
    @Nullable
    public String getSourceInfo() {
        // Source information held in the group's aux slot takes precedence; if that slot holds
        // something other than a String, null is returned without consulting the map.
        if (GroupArrays.hasAux(table.groups, index)) {
            Object info = table.slots[GroupArrays.auxIndex(table.groups, index)];
            return info instanceof String ? (String) info : null;
        }
        // Without an aux slot, the group is looked up through its anchor in sourceInformationMap;
        // a missing anchor, map or entry gives null.
        Anchor key = table.tryAnchor(index);
        if (key != null) {
            HashMap<Anchor, SourceInformation> groups = table.sourceInformationMap;
            if (groups != null) {
                SourceInformation information = groups.get(key);
                if (information != null) {
                    return information.sourceInformation;
                }
            }
        }
        return null;
    }

    @Override
    public int getGroupSize() {
        return GroupArrays.groupSize(table.groups, index);
    }

    @Override
    @NotNull
    public Object getIdentity() {
        verifyNotModified();
        // The reader is closed in finally, so it is released even if reading the anchor throws.
        TableReader reader = table.openReader();
        try {
            return reader.anchor(index);
        } finally {
            reader.close();
        }
    }

    @Override
    public int getSlotsSize() {
        int i = index;
        int next = this.getGroupSize() + i;
        GroupTable slots = this.table;
        // The slot count is the distance between this group's data anchor and the anchor of the
        // first group past its subtree, with the table's slotsSize as the end for the last group.
        // For example, anchors 12 and 20 give 8 slots.
        return (next < slots.groupsSize ? GroupArrays.dataAnchor(slots.groups, next) : slots.slotsSize)
                - GroupArrays.dataAnchor(table.groups, index);
    }

    @Override
    @Nullable
    public SlotGroup find(@NotNull Object key) {
        Anchor anchor = key instanceof Anchor ? (Anchor)key : null;
        if (anchor != null && table.ownsAnchor(anchor)) {
            int location = this.table.anchorIndex(anchor);
            // Accepts only anchors owned by this table that fall in [index, index + groupSize), so
            // the group itself and its descendants; with index 3 and group size 4, locations 3 to
            // 6 match.
            if (location >= index && location - index < GroupArrays.groupSize(table.groups, index)) {
                return new SlotGroupCursor(this.table, location, endIndex);
            }
        }
        return null;
    }

    @Override
    @NotNull
    public Iterable<SlotGroup> getCompositionGroups() {
        return this;
    }

    @Override
    @NotNull
    public Iterable<Object> getData() {
        return new DataIterable(table, index);
    }

    public final int getIndex(){
        return this.index;
    }

    @NotNull
    public final GroupTable getTable(){
        return this.table;
    }

    public final int getEndIndex(){
        return this.endIndex;
    }

    @Override
    @NotNull
    public Object getKey() {
        if (GroupArrays.hasObjectKey(table.groups, index)) {
            return table.slots[GroupArrays.objectKeyIndex(table.groups, index)];
        }
        // Without an object key, the integer key is read from groups, which here holds five ints
        // per group with the key first.
        return this.table.groups[index * 5];
    }

    @Override
    public boolean isEmpty() {
        return GroupArrays.groupSize(table.groups, index) == 0;
    }

    @Override
    @NotNull
    public Iterator<SlotGroup> iterator() {
        verifyNotModified();
        SourceInformation information = this.table.sourceInformationOf(index);
        if (information != null) {
            // When source information is recorded for the group, its children are iterated through
            // it; otherwise GroupIterator walks the indexes from index + 1 up to index +
            // groupSize.
            return new SourceInformationGroupIterator(this.table, information);
        }
        return new GroupIterator(this.table, index + 1, GroupArrays.groupSize(table.groups, index) + index);
    }

    @Override
    @Nullable
    public Object getNode() {
        return GroupArrays.isNode(table.groups, index) ? this.table.slots[GroupArrays.nodeIndex(table.groups, index)] : null;
    }

    public SlotGroupCursor(@NotNull GroupTable table, int index, int endIndex) {
        this.table = table;
        this.index = index;
        this.endIndex = endIndex;
    }

}
