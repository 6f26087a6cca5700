function c = add(a, b)
    % A program's arguments arrive as text, so char is read as a number first.
    if ischar(a), a = str2double(a); end
    if ischar(b), b = str2double(b); end
    c = a + b;
end
