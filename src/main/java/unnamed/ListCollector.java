package unnamed;

import java.util.List;

// Mode 0 appends each value to the list in the state; other modes store the value and stop with an exception
public final class ListCollector implements so2 {

    // Fields
    public final byte mode;
    public final ListState state;

    // Constructor
    public ListCollector(ListState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object j(Object value, ra1 continuation) {

        switch (this.mode) {
            case 0: {
                // Mode 0 needs state.value to already hold a mutable List; the same list is
                // written back.
                List mutableList = (List) this.state.value;
                mutableList.add(value);

                ListState ref = this.state;
                ref.value = mutableList;
                break;
            }
            default: {
                // The value is stored before throwing, so it can still be read from the state
                // after the exception.
                this.state.value = value;
                throw new UnexpectedModeException(this);
            }
        }

        return dv7.a;
    }

}
