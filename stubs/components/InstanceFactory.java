package components;

import androidx.appcompat.widget.g4_2;

// Stand-in for a Firebase component factory.
public interface InstanceFactory {
    Object create(g4_2 container);
}
